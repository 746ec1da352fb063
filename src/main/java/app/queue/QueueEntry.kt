/*
 * Lets queue code name app.paging.QueueEntry as QueueEntry, one type.
 */
package app.queue

typealias QueueEntry = app.paging.QueueEntry
