package D0;

/** IntegrityVerdictDialog's callback: what runs when the user carries on past the verdict. */
public interface b_2 {
    void onResult();
}
