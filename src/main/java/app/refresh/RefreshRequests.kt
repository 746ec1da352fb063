package app.refresh

/** Whether a reload of a list was asked for from outside (a card action changed its items). */
enum class RefreshRequests { NONE, REQUESTED }
