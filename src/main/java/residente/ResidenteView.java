package residente;

/** The residents screen, as its presenter knows it. */
public interface ResidenteView {
}
