package app.di;

/**
 * Interface bundle only; adds no fields or methods.
 */
public abstract class SharedBase implements d7.a_2.a_3, d7.c_2.c_3, g7.a_2 {
}
