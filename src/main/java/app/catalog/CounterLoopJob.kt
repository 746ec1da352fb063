/*
 * Bumps the owner's load generation, then loads details tagged with the new value.
 */
package app.catalog

suspend fun counterLoopJob(owner: ItemDetailFragment) {
    owner.loadGeneration += 1L
    owner.loadDetails(owner.loadGeneration)
}
