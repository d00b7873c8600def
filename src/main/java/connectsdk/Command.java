/*
 * Abstract base for runnable actions that carry a public enabled flag, default true.
 */
package connectsdk;

public abstract class Command {

    public boolean enabled = true;

    public Command() {
    }

    public abstract void run(Object... objects);
}
