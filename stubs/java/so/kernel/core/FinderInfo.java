package so.kernel.core;

import java.awt.Color;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import so.i18n.IntlObj;

/**
 * Stand-in of the host framework's kernel: a finder's model, its search fields, result columns,
 * default sort and status colours, filled once by define_FinderModel when it is made.
 */
public abstract class FinderInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private final Map<String, SearchableInfo> searchFields = new LinkedHashMap<>();
    private final List<ViewInfo> viewFields = new ArrayList<>();
    private DataPath[] defaultSort = new DataPath[0];
    private int sortOrder;
    private final Map<String, Color[]> colors = new LinkedHashMap<>();
    private final Map<String, Color[]> selectedColors = new LinkedHashMap<>();

    protected FinderInfo() {
        define_FinderModel();
    }

    protected abstract void define_FinderModel();

    public static DataPath ds(String name) {
        return DataPath.ROOT.ds(name);
    }

    public static DataPath de(String name) {
        return DataPath.ROOT.de(name);
    }

    public void addFinder_SearchFld(DataPath path, IntlObj label, String type) {
        searchFields.put(path.toString(), new SearchableInfo(path, label, type, null));
    }

    public void addFinder_SearchFld(DataPath path, IntlObj label, String type, String format, int size) {
        searchFields.put(path.toString(), new SearchableInfo(path, label, type, format));
    }

    public void addFinder_SearchFld(DataPath path, IntlObj label, String type, int size, int[] operations) {
        addFinder_SearchFld(path, label, type);
    }

    public void addFinder_SearchFld(DataPath path, IntlObj label, String type, String format) {
        addFinder_SearchFld(path, label, type, format, -1);
    }

    public void addFinder_SearchFld(DataPath path, IntlObj label, String type, int size) {
        addFinder_SearchFld(path, label, type);
    }

    public SearchableInfo getSearchFldInfo(String path) {
        return searchFields.get(path);
    }

    public SearchableInfo getSearchFldInfo(DataPath path) {
        return getSearchFldInfo(path.toString());
    }

    public Collection<SearchableInfo> getSearchFields() {
        return searchFields.values();
    }

    public void addFinder_ViewFld(DataPath path, IntlObj label) {
        viewFields.add(new ViewInfo(path, label, null));
    }

    public void addFinder_ViewFld(DataPath path, IntlObj label, int width) {
        addFinder_ViewFld(path, label);
    }

    public void addFinder_ViewFld(DataPath path, IntlObj label, String format) {
        viewFields.add(new ViewInfo(path, label, format));
    }

    public void addFinder_ViewFld(DataPath path, IntlObj label, String format, int width) {
        addFinder_ViewFld(path, label, format);
    }

    public List<ViewInfo> getViewFields() {
        return viewFields;
    }

    public DataPath[] getList(DataPath... paths) {
        return paths;
    }

    public void setDefaultSort(DataPath[] columns, int order) {
        defaultSort = columns;
        sortOrder = order;
    }

    public DataPath[] getDefaultSort() {
        return defaultSort;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void finderResultSetColor(String status, Color background, Color foreground) {
        colors.put(status, new Color[] {background, foreground});
    }

    public void finderResultSelectedSetColor(String status, Color background, Color foreground) {
        selectedColors.put(status, new Color[] {background, foreground});
    }

    /** Background and foreground of a result row, by status. */
    public Map<String, Color[]> getColors() {
        return colors;
    }

    /** Background and foreground of a selected result row, by status. */
    public Map<String, Color[]> getSelectedColors() {
        return selectedColors;
    }

    // The look of a window: a console has none, so these are accepted and nothing more.

    public void setDefaultSize(int width, int height) {
    }

    public void setDefaultCriteriaSize(int width, int height) {
    }

    public void setResultBackground(Color color) {
    }

    public void setResultGridColor(Color color) {
    }

    public void setShowGrid(boolean show) {
    }

    public void setShowHorizontalLines(boolean show) {
    }

    public void setShowVerticalLines(boolean show) {
    }

    public void setRowMargin(int margin) {
    }

    public void setMaximizable(boolean maximizable) {
    }

    /** A search field and its criterion. */
    public static class SearchableInfo implements Serializable {

        private static final long serialVersionUID = 1L;

        private final DataPath path;
        private final IntlObj label;
        private final String type;
        private final String format;
        private final FindItemStructure findItemStructure = new FindItemStructure();

        SearchableInfo(DataPath path, IntlObj label, String type, String format) {
            this.path = path;
            this.label = label;
            this.type = type;
            this.format = format;
        }

        public FindItemStructure getFindItemStructure() {
            return findItemStructure;
        }

        public DataPath getPath() {
            return path;
        }

        public IntlObj getLabel() {
            return label;
        }

        public String getType() {
            return type;
        }

        public String getFormat() {
            return format;
        }
    }

    /** A result column. */
    public static class ViewInfo implements Serializable {

        private static final long serialVersionUID = 1L;

        private final DataPath path;
        private final IntlObj label;
        private final String format;

        ViewInfo(DataPath path, IntlObj label, String format) {
            this.path = path;
            this.label = label;
            this.format = format;
        }

        public DataPath getPath() {
            return path;
        }

        public IntlObj getLabel() {
            return label;
        }

        public String getFormat() {
            return format;
        }
    }
}
