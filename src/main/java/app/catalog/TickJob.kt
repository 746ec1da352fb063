/*
 * Hands the given delay value unchanged to the owner's detail loader as its argument.
 */
package app.catalog

suspend fun tickJob(owner: ItemDetailFragment, delayMillis: Long) {
    owner.loadDetails(delayMillis)
}
