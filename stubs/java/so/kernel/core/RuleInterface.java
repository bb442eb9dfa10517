package so.kernel.core;

/**
 * Stand-in of the host framework's kernel: what a document, a field or a finder runs on an event.
 */
public interface RuleInterface {

    void execute(KernelEvent event);
}
