package lorrivik.redpandaonmywatch.futurescifiinmywatch

import android.content.Context
import android.util.Log
import android.widget.Toast

/** Debug log line of the phone and watch code, under the given tag. */
fun log(context: Context, tag: String, msg: String) {
    Log.d(tag, context.javaClass.simpleName + ": " + msg)
}

/** Short toast on the screen. */
fun toast(context: Context, msg: String) {
    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
}
