package listeners;

/** Handles a click on one item of a row. */
public interface ClickListener {
    void onClick(Object item);
}
