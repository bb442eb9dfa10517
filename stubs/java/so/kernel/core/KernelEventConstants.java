package so.kernel.core;

/**
 * Stand-in of the host framework's kernel: the kernel's own event ids, all below 257 so that no
 * module's event id meets them.
 */
public interface KernelEventConstants {

    int DOCUMENT_INIT = 1;
    int SUB_DOCUMENT_INIT = 2;
    int DATA_CHANGED = 3;
    int DATA_VERIFY = 4;
    int PREPARE_ATTACHED_FINDER = 5;
    int ATTACHED_FINDER_IMPORT = 6;
}
