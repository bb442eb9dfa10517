package un.kernel.core;

/**
 * Stand-in of the host framework's kernel: the rule that the modules extend.
 */
public abstract class Rule extends so.kernel.core.Rule {
}
