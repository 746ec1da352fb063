package app.catalog;

/** Request state of a discover result. */
public enum RequestStatus {
    /**
     * Request rows only ever start items at Requested or Idle.
     */
    Idle, Pending, Requested, Exists, Error
}
