/*
 * Adapts three kinds of source to one mutable iterator: a generator made of a first-value function
 * and a next-value function, or a list or map source walked by a coroutine-built iterator. The
 * type code set by the constructor picks the branch every method takes. In generator mode, state
 * and nextValue form a small state machine that computes values lazily. In the other modes,
 * nextValue holds the wrapped iterator and state is the index that remove() acts on.
 */
package net.sydalor.android.sequences

import net.sydalor.android.collection.ListIteratorCoroutine
import net.sydalor.android.collection.ListIteratorSource
import net.sydalor.android.collection.MapIteratorCoroutine
import net.sydalor.android.collection.MapIteratorSource
import java.util.NoSuchElementException

class GeneratorIterator<T : Any> : MutableIterator<T> {

    @JvmField
    val source: Any

    /**
     * For a sequence: the generator state. For the other sources: the index last
     * returned by the wrapped iterator, or -1.
     */
    @JvmField
    var state: Int = 0

    /**
     * In generator mode this holds the pending or last generated value. In list and map mode it
     * holds the coroutine-built iterator, which hasNext and next cast back.
     */
    @JvmField
    var nextValue: Any? = null

    constructor(sequence: GeneratorSource<T>) {
        this.type = TYPE_SEQUENCE
        this.source = sequence
        // Unknown (-2) makes the first computeNext call the first-value function instead of the
        // next function.
        this.state = State_Unknown
    }

    constructor(iterator: MapIteratorSource<T>) {
        this.type = TYPE_MAP
        this.source = iterator
        this.state = State_NotReady
        nextValue = kotlin.sequences.iterator(MapIteratorCoroutine(iterator, this, null))
    }

    constructor(iterator: ListIteratorSource<T>) {
        this.type = TYPE_ITERATOR
        this.source = iterator
        this.state = State_NotReady
        nextValue = kotlin.sequences.iterator(ListIteratorCoroutine(iterator, this, null))
    }

    override fun hasNext(): Boolean {
        return when (type) {
            TYPE_SEQUENCE -> {
                // Unknown and NotReady are both negative, so a value is computed only when none is
                // pending, and repeated hasNext calls never advance the generator.
                if (state < 0) {
                        computeNext()
                }
                state == 1
            }
            TYPE_ITERATOR -> (nextValue as Iterator<*>).hasNext()
            else -> (nextValue as Iterator<*>).hasNext()
        }
    }

    override fun next(): T {
        return when (type) {
            TYPE_SEQUENCE -> {
                if (state < 0) {
                    computeNext()
                }
                if (state == State_Stopped) {
                    throw NoSuchElementException()
                }
                // nextValue is kept after returning it because computeNext uses it as the seed.
                // For example, if next returns 3, the following call computes next(3).
                val result = nextValue as T
                state = State_NotReady
                result
            }
            TYPE_ITERATOR -> (nextValue as Iterator<T>).next()
            else -> (nextValue as Iterator<T>).next()
        }
    }

    fun computeNext() {
        nextValue = if (state == State_Unknown) {
            val sequence = source as GeneratorSource<T>
            (sequence.first as () -> T).invoke()
        } else {
            val sequence = source as GeneratorSource<T>
            val d = nextValue!!
            (sequence.next as (T) -> T?).invoke(d as T)
        }

        // A null result from either function ends the sequence: state becomes Stopped (0), so
        // hasNext returns false and next throws NoSuchElementException.
        state = if (nextValue == null) {
            State_Stopped
        } else {
            State_Generated
        }
    }

    override fun remove() {
        when (type) {
            TYPE_SEQUENCE -> throw UnsupportedOperationException("Operation is not supported for read-only collection")
            TYPE_ITERATOR -> {
                // Resetting state to NotReady after a removal means a second remove before another
                // next does nothing.
                if (state != State_NotReady) {
                    (source as ListIteratorSource<T>).list.removeAt(state)
                    state = State_NotReady
                }
            }

            else -> {
                if (state != State_NotReady) {
                    (source as MapIteratorSource<T>).map.remove(state)
                    state = State_NotReady
                }
            }
        }
    }

    @JvmField
    val type: Int

    companion object {
        private const val State_Unknown: Int = -2
        private const val State_NotReady: Int = -1
        private const val State_Stopped: Int = 0
        private const val State_Generated: Int = 1
        private const val TYPE_SEQUENCE = 0
        private const val TYPE_ITERATOR = 1
        private const val TYPE_MAP = 2
    }
}
