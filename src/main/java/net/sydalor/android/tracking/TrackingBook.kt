package net.sydalor.android.tracking

import io.paperdb.Book
import io.paperdb.Paper

/**
 * The Paper book in which the registration flow keeps what it tracks between launches.
 */
class TrackingBook {
    /** Opened on use: the book is made while Paper is not yet set up (before MyApplication.onCreate). */
    val book: Book
        get() = Paper.book("tracking")
}
