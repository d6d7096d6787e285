/*
 * Plain Segment implementation holding an id and a name.
 */
package com.elrifen.impl

import com.elrifen.Segment

class SegmentImpl(
    override val id: String,
    override val name: String,
) : Segment
