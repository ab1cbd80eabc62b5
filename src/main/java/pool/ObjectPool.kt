/*
 * Keeps up to maxSize reusable objects in a fixed array used as a stack. release pushes into the
 * next free slot and returns false once the array is full. acquire pops the most recently released
 * object and clears its slot, returning null when empty. Mode 0 accepts any instance. Every other
 * mode first scans the stored instances and throws if the same object is already pooled.
 */
package pool

import pooling.Pool

public open class ObjectPool(maxSize: Int, impl: Int) : Pool {
    /**
     * Slots 0 to size-1 hold instances, and every slot from size upward is null.
     */
    @JvmField
    public var size = 0
    @JvmField
    public val pool: Array<Any?>
    @JvmField
    public val mode = impl

    init {
        if (mode == 1) {
            // Every mode requires a positive capacity, and require throws IllegalArgumentException
            // otherwise.
            require(maxSize > 0) { "The max pool size must be > 0" }
        } else {
            require(maxSize > 0) { "The max pool size must be > 0" }
        }

        pool = arrayOfNulls(maxSize)
    }

    override fun release(instance: Any): Boolean {
        return when (mode) {
            0 -> {
                var release = false
                if (size < pool.size) {
                    pool[size++] = instance
                    release = true
                }
                release
            }

            else -> {
                // The scan uses identity (===), so distinct but equal objects can both be pooled.
                // It costs one pass over the stored instances per release.
                var contains = false
                var i = 0
                while (i < size) {
                    if (pool[i] === instance) {
                        contains = true
                        break
                    }
                    i++
                }
                check(!contains) { "Already in the pool!" }

                var release = false
                if (size < pool.size) {
                    pool[size++] = instance
                    release = true
                }
                release
            }
        }
    }

    override fun acquire(): Any? {
        return when (mode) {
            0 -> {
                var instance: Any? = null
                if (size > 0) {
                    // Pre-decrement pops the top slot. For example, with size 3 it returns
                    // pool[2], leaves size 2, and nulls slot 2 so the pool drops its reference.
                    instance = pool[--size]
                    pool[size] = null
                }
                instance
            }

            else -> {
                var instance: Any? = null
                if (size > 0) {
                    instance = pool[--size]
                    pool[size] = null
                }
                instance
            }
        }
    }
}
