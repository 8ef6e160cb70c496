package base;

/**
 * A value that callbacks can set and the code that waits for them can read afterwards.
 */
public class Holder<T> {
    private volatile T value;

    public Holder(T value) {
        this.value = value;
    }

    public T get() {
        return value;
    }

    public void set(T value) {
        this.value = value;
    }
}
