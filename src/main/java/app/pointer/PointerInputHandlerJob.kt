/*
 * Runs the owner's event handler by calling its invoke extension on the owner.
 */
package app.pointer

internal suspend fun PointerInputHandlerJob(
    owner: PointerInputOwner,
) { with(owner.pointerInputEventHandler) { owner.invoke() }
}
