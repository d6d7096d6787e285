/*
 * Extends LinearLayoutManager so that any Throwable from the superclass's n0 is logged and
 * swallowed instead of reaching the caller.
 */
package com.torvalix.app.ui.topstories

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.f

import net.sydalor.android.logging.LogTree
import net.sydalor.android.recycler.RecyclerState

class WrapContentLinearLayoutManager : LinearLayoutManager {
    public constructor(i: Int) : super(i)
    override fun n0(recycler: f, state: RecyclerState) {
        try {
            super.n0(recycler, state)
        } catch (e: Throwable) {
            e.message
            LogTree.error()
        }
    }
}
