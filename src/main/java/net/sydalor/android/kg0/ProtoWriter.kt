package net.sydalor.android.kg0

/**
 * Minimal protobuf binary wire writer (varint / fixed64 / length-delimited).
 * Each [writeXField] appends one tagged field; the
 * field number and wire type are packed into the tag as `fieldNumber * 8 +
 * wireType`. Wire types live in [companion object][Companion].
 */
internal class ProtoWriter {
    private var buffer = ByteArray(64)
    private var position = 0

    /** The encoded bytes. */
    val toByteArray: ByteArray get() = buffer.copyOf(position)

    /** A 64-bit fixed-length field at [field]. */
    fun writeFixed64Field(field: Int, value: Long) {
        // Tag for field 1 is 1 * 8 + 1 = 9, written as one varint byte.
        writeVarint(((field shl Shift.FIELD) or WireType.FIXED64).toLong())
        ensureCapacity(Bytes.FIXED64)
        var v = value
        repeat(Bytes.FIXED64) {
            // Fixed64 is little-endian: the lowest byte goes first.
            buffer[position++] = (v and 0xFF).toByte()
            // Unsigned shift keeps negative values from sign-filling, so exactly eight bytes come
            // out.
            v = v ushr Byte.SIZE_BITS
        }
    }

    /** A length-delimited (bytes) field at [field]. */
    fun writeBytesField(field: Int, bytes: ByteArray) {
        writeVarint(((field shl Shift.FIELD) or WireType.LENGTH_DELIMITED).toLong())
        // Length counts encoded bytes, not characters.
        writeVarint(bytes.size.toLong())
        ensureCapacity(bytes.size)
        bytes.copyInto(buffer, position)
        position += bytes.size
    }

    /** A length-delimited string field at [field]. */
    fun writeStringField(field: Int, value: String) =
        writeBytesField(field, value.encodeToByteArray())

    private fun writeVarint(value: Long) {
        // Ten bytes covers any 64-bit value at seven bits per byte.
        ensureCapacity(Bytes.VARINT_MAX)
        var v = value
        while (true) {
            val low = v and VARINT_LOW_BITS
            // Unsigned shift lets negative values end after ten bytes instead of looping.
            v = v ushr VARINT_BITS
            if (v == 0L) {
                buffer[position++] = low.toByte()
                return
            }
            // Example: 300 is written as 0xAC then 0x02.
            buffer[position++] = (low or VARINT_CONTINUE_BIT).toByte()
        }
    }

    private fun ensureCapacity(extra: Int) {
        if (position + extra <= buffer.size) return
        var size = buffer.size
        // Example: 64 bytes with 100 needed grows to 128.
        while (size < position + extra) size *= Grow.FACTOR
        buffer = buffer.copyOf(size)
    }

    private companion object {
        /** Per-field byte widths on the wire. */
        object Bytes {
            const val FIXED64 = 8
            const val VARINT_MAX = 10
        }

        /** Field-number / wire-type packing into the field tag. */
        object Shift {
            const val FIELD = 3
        }

        /** Protobuf wire types. */
        object WireType {
            const val FIXED64 = 1
            const val LENGTH_DELIMITED = 2
        }

        /** Varint base-128 chunking. */
        const val VARINT_BITS = 7
        const val VARINT_LOW_BITS = 0x7FL
        const val VARINT_CONTINUE_BIT = 0x80L

        /** Buffer-growth policy: the capacity doubles until it fits. */
        object Grow {
            const val FACTOR = 2
        }
    }
}
