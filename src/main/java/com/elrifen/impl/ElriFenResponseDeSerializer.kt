package com.elrifen.impl

/**
 * Response deserializer for ElriFen, with no members here.
 */
internal class ElriFenResponseDeSerializer
