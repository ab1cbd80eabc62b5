/*
 * Shows string options in a dropdown and colors each row: the base adapter inflates and binds the
 * row first, then getView paints it with selected_color when its position equals selectedPosition
 * and with un_select_color otherwise.
 */
package app.adapter

import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import lorrivik.redpandaonmywatch.futurescifiinmywatch.R

class DropdownColorAdapter(
    context: Context?,
    options: Array<String>
) : ArrayAdapter<String>(context!!, R.layout.dropdown_menu_popup_item, options) {

    /**
     * -1 matches no position, so every row shows the unselected color until a caller sets an
     * index.
     */
    @JvmField var selectedPosition = -1

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The cast needs dropdown_menu_popup_item's root view to be a TextView, or it throws
        // ClassCastException.
        val view = super.getView(position, convertView, parent) as TextView
        Log.e("ItemPosition__", "getView: $selectedPosition")

        if (position == selectedPosition) {
            view.setTextColor(ContextCompat.getColor(context, R.color.selected_color))
        } else {
            view.setTextColor(ContextCompat.getColor(context, R.color.un_select_color))
        }

        return view
    }
}
