package app.home

/** The screen that holds a [CardBrowseFragment]. */
interface CardBrowseHost
