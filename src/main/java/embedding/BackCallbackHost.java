package embedding;

/** The host that the UI side tells whether it handles back presses itself. */
public interface BackCallbackHost {
    void setHandlesBack(boolean handlesBack);
}
