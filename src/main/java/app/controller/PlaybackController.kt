/*
 * Gives the player component base class a second name in this package.
 */
package app.controller

typealias PlaybackController = app.coroutines.CoroutineOwner
