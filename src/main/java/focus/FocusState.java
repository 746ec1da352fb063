package focus;

/**
 * Focus memory shared by the cards of one presenter: value is the id of the chip that last had
 * focus (written by FocusScaleListener), keyPressed is set once a key went down inside a card.
 */
public final class FocusState {
    public Object value;
    public boolean keyPressed;
}
