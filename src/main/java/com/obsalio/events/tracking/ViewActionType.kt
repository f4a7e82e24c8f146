package com.obsalio.events.tracking

/** What the user did on a view, sent as its value. */
enum class ViewActionType(val value: Int) {
    CLICK(0),
    LONG_CLICK(1),
    SWIPE(2)
}
