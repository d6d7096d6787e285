package net.sydalor.android.command;

/**
 * A {@link CommandRunner} that has a name.
 */
public interface NamedCommand extends CommandRunner {
    /**
     * Get the name of the command.
     *
     * @return The name of the command
     */
    String getName();
}
