package app.state

import app.home.HomeRowContent

/** One home update: the rows above the channel row and the rows below it. */
class CryptoBox(val leading: List<HomeRowContent>, val trailing: List<HomeRowContent>)
