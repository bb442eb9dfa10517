package so.kernel.core;

import java.util.ArrayList;
import java.util.List;

import so.i18n.IntlObj;

/**
 * Stand-in of the host framework's kernel: the finder of another module that the user opens from
 * a field. Its model searches on the validity dates DAT.BEG and DAT.END and on its key column.
 */
public class AttachedFinder {

    private final String finder;
    private final String keyColumn;
    private final String label;
    private final List<RuleInterface> rules = new ArrayList<>();
    private final FinderInfo model = new FinderInfo() {
        private static final long serialVersionUID = 1L;

        @Override
        protected void define_FinderModel() {
            addFinder_SearchFld(ds("DAT").de("BEG"), new IntlObj("un.asyexpress", "Valid from"), "so.kernel.core.types.Date");
            addFinder_SearchFld(ds("DAT").de("END"), new IntlObj("un.asyexpress", "To"), "so.kernel.core.types.Date");
        }
    };

    AttachedFinder(String finder, String keyColumn, String label) {
        this.finder = finder;
        this.keyColumn = keyColumn;
        this.label = label;
        if (keyColumn != null) {
            model.addFinder_SearchFld(FinderInfo.de(keyColumn), new IntlObj("un.asyexpress", keyColumn), "so.kernel.core.types.String");
        }
    }

    public void addRule(RuleInterface rule) {
        rules.add(rule);
    }

    /** Runs the finder's rules. */
    public void fire(KernelEvent event) {
        for (RuleInterface rule : rules) {
            rule.execute(event);
        }
    }

    public FinderInfo getFinderInfo() {
        return model;
    }

    public String getFinder() {
        return finder;
    }

    public String getKeyColumn() {
        return keyColumn;
    }

    public String getLabel() {
        return label;
    }
}
