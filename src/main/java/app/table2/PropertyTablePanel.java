/*
 * Builds and maintains a panel that shows an item set as a property table, optionally beside an
 * HTML info pane in a split pane. Construction resolves default colours, registers each item as a
 * value or group of this panel, builds the table and layout, then listens to the model. reload
 * re-registers items and repopulates cells for a new model, but keeps the existing layout. Layout,
 * name display and colours are each taken from the context map first, then from the model's
 * properties, then from a default.
 */
package app.table2;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.plaf.basic.BasicHTML;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.text.StyleConstants;
import javax.swing.text.html.HTMLEditorKit;

class PropertyTablePanel extends BasePanel {

    private static final Icon leafIcon;
    private static final Icon folderIcon;

    private static final String prefixKey;
    private static final String labelKey;
    private static final String valueKey;

    private static final String blankHtml;

    private JTable table;
    /**
     * Stays null in the SINGLE layout, which is why setInfoText and applyColors check it.
     */
    private JEditorPane infoPane;
    private JComponent root;
    /**
     * Assigned only at the end of construction or reload, so code running during buildLayout or
     * registerItems works from its model parameter instead.
     */
    private ItemSet model;

    private ValueRenderer cellRenderer;
    private MarkerKind editorRenderer;
    private PropertyEditor cellEditor;

    private PropertyTableModel tableModel;

    /**
     * Resolved first in the constructor, because createTable reads its grid colour and applyColors
     * falls back to it field by field.
     */
    private final ColorScheme defaultColors;

    static {
        leafIcon = UiHelper.leafIcon();
        folderIcon = UiHelper.folderIcon();

        prefixKey = Item.PREFIX_KEY;
        labelKey = Settings.LABEL_KEY;
        valueKey = Settings.VALUE_KEY;

        blankHtml = "<html>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<br><br></html>";
    }

    PropertyTablePanel(ItemSet model, Settings settings) {
        this(model, settings, null);
    }

    PropertyTablePanel(ItemSet model, Settings settings, Map context) {
        defaultColors = createDefaultColors();
        registerItems(model);
        buildLayout(model, settings, context);
        model.addListener(this);
        this.model = model;
    }

    public Dimension getPanelSize() {
        return root.getPreferredSize();
    }

    public void setPanelSize(Dimension size) {
        root.setPreferredSize(size);
    }

    public JComponent getRootComponent() {
        return root;
    }

    ItemSet getModel() {
        return model;
    }

    /**
     * Returns whatever context the cell editor last received, at creation or through reload.
     */
    Map getSettings() {
        return cellEditor.getContext();
    }

    /**
     * Old cells are detached and children cleared before the new items are registered. The panel
     * stops listening to the old model before the rebuild and starts on the new one only after
     * fireTableDataChanged. The layout and info pane are not rebuilt, so a changed layout setting
     * has no effect here.
     */
    void reload(ItemSet newModel, Map context, Settings settings) {
        // Detach every cell from its owner, walking nested containers depth-first
        ArrayList pending = new ArrayList();
        pending.add(this);
        while (!pending.isEmpty()) {
            // Taking from the end makes the list a stack. The panel itself is the first entry, so
            // it must be an ItemContainer.
            ItemContainer container = (ItemContainer) pending.remove(pending.size() - 1);
            if (container.getChildCount() > 0) {
                Iterator children = container.children();
                while (children.hasNext()) {
                    Object child = children.next();
                    if (child instanceof Cell) {
                        Cell cell = (Cell) child;
                        // Each cell is removed from its own owner, not from the container being
                        // walked.
                        cell.getOwner().remove(cell);
                    }
                    if (child instanceof ItemContainer) {
                        pending.add(child);
                    }
                }
            }
        }
        clearChildren();
        model.removeListener(this);
        registerItems(newModel);
        // Name format and editor context are updated on the existing objects. refreshEditors then
        // clears the marker renderer and cell editor before populateCells sets a renderer and
        // editor for each new item.
        cellRenderer.setNameFormat(settings.getNameFormat());
        cellEditor.setContext(context);
        refreshEditors();
        populateCells(newModel, settings);
        applyColors(newModel, context);
        // Tells the table that its whole content changed, so every row is reread.
        tableModel.fireTableDataChanged();
        newModel.addListener(this);
        model = newModel;
    }

    /**
     * Commits any edit in progress, so the typed value reaches the item.
     */
    void stopEditing() {
        if (table.isEditing()) {
            table.getCellEditor().stopCellEditing();
        }
    }

    void setEditing(boolean editing) {
        applyEditing(editing, this);
    }

    void setReadOnly(boolean readOnly) {
        applyReadOnly(readOnly, this);
    }

    private ColorScheme createDefaultColors() {
        // Generic table and panel colours, each with a hard fallback, are looked up first. Each is
        // passed as the second argument of the matching TableEditor lookup below; the grid and
        // viewport use the panel background.
        Color defPanelBg = UiHelper.color("Panel.background", Color.gray);

        Color defTableBg = UiHelper.color("Table.background", Color.white);
        Color defTableFg = UiHelper.color("Table.foreground", Color.black);
        Color defTableSelBg = UiHelper.color("Table.selectionBackground", new Color(204, 204, 255));
        Color defTableSelFg = UiHelper.color("Table.selectionForeground", Color.black);

        ColorScheme colors = Settings.createColors();
        colors.infoBackground = UiHelper.color("TableEditor.info.background", defTableBg);
        colors.infoForeground = UiHelper.color("TableEditor.info.foreground", defTableFg);
        colors.infoSelectionBackground = UiHelper.color("TableEditor.info.selectionBackground", defTableSelBg);
        colors.infoSelectionForeground = UiHelper.color("TableEditor.info.selectionForeground", defTableSelFg);
        colors.tableBackground = UiHelper.color("TableEditor.table.background", defTableBg);
        colors.tableForeground = UiHelper.color("TableEditor.table.foreground", defTableFg);
        colors.tableSelectionBackground = UiHelper.color("TableEditor.table.selectionBackground", defTableSelBg);
        colors.tableSelectionForeground = UiHelper.color("TableEditor.table.selectionForeground", defTableSelFg);
        colors.gridColor = UiHelper.color("TableEditor.table.gridColor", defPanelBg);
        colors.viewportBackground = UiHelper.color("TableEditor.table.viewportBackground", defPanelBg);
        return colors;
    }

    /**
     * With exactly one group whose name is empty, items are added directly as values, so no group
     * level appears. Otherwise every group becomes a GroupModel holding its items. For example,
     * groups named "" and "Font" give two GroupModels, while a single group named "" gives flat
     * values. Each item gets its ItemValue stored through setValue.
     */
    private void registerItems(ItemSet model) {
        int groupCount = model.size();
        if (groupCount == 1 && model.group(0).name().length() == 0) {
            ItemGroup group = model.group(0);
            for (int index = 0, n = group.size(); index < n; index++) {
                Item item = group.item(index);
                ItemValue binding = ItemValue.of(item);
                addValue(binding);
                item.setValue(binding);
            }
        } else {
            for (int groupIdx = 0; groupIdx < groupCount; groupIdx++) {
                ItemGroup group = model.group(groupIdx);
                GroupModel groupValue = new GroupModel(group);
                addGroup(groupValue);
                for (int itemIdx = 0, n = group.size(); itemIdx < n; itemIdx++) {
                    Item item = group.item(itemIdx);
                    ItemValue binding = ItemValue.of(item);
                    groupValue.addValue(binding);
                    item.setValue(binding);
                }
            }
        }
    }

    /**
     * The layout mode comes from the context entry if that is a LayoutMode, otherwise from the
     * model property, otherwise LayoutMode.DEFAULT.
     */
    private JComponent buildLayout(ItemSet model, Settings settings, Map contextSettings) {
        table = createTable(model, settings, contextSettings);
        JScrollPane tableScroll = new JScrollPane(table);

        Object layoutVal = null;
        if (contextSettings != null) {
            layoutVal = contextSettings.get(Settings.LAYOUT_KEY);
        }
        if (!(layoutVal instanceof LayoutMode)) {
            layoutVal = model.getProperty(Settings.LAYOUT_KEY);
        }
        if (!(layoutVal instanceof LayoutMode)) {
            layoutVal = LayoutMode.DEFAULT;
        }

        root = new LayoutPanel(new BorderLayout());
        if (LayoutMode.SINGLE == layoutVal) {
            root.add(tableScroll, BorderLayout.CENTER);
            // Colours are applied only after the table sits in its scroll pane, so applyColors
            // finds the viewport as the table's parent; SINGLE never creates the info pane.
            applyColors(model, contextSettings);
            return root;
        }

        infoPane = new JEditorPane("text/html", blankHtml);
        infoPane.setEditable(false);

        // The resulting mapping is: TOP puts the info pane above the table, LEFT left of it and
        // RIGHT right of it. Any other non-SINGLE mode puts the table above the info pane.
        boolean sideBySide = LayoutMode.LEFT == layoutVal
                || LayoutMode.RIGHT == layoutVal;
        JSplitPane splitter;
        if (LayoutMode.TOP == layoutVal
                || LayoutMode.LEFT == layoutVal) {
            splitter = new JSplitPane(
                    sideBySide ? JSplitPane.HORIZONTAL_SPLIT : JSplitPane.VERTICAL_SPLIT,
                    new JScrollPane(infoPane), tableScroll);
            // A resize weight of 0 gives all extra space to the second component, which here is
            // the table.
            splitter.setResizeWeight(0.0);
        } else {
            splitter = new JSplitPane(
                    sideBySide ? JSplitPane.HORIZONTAL_SPLIT : JSplitPane.VERTICAL_SPLIT,
                    tableScroll, new JScrollPane(infoPane));
            // A weight of 1 gives all extra space to the first component, again the table, so in
            // every split layout the info pane keeps its size.
            splitter.setResizeWeight(1.0);
        }
        splitter.setOneTouchExpandable(true);
        root.add(splitter, BorderLayout.CENTER);
        applyColors(model, contextSettings);
        return root;
    }

    /**
     * SHOW_NAMES is taken from the context only if it is a Boolean, otherwise from the model
     * property. Names are shown only when the result equals Boolean.TRUE, so null or any other
     * value hides them.
     */
    private JTable createTable(ItemSet model, Settings settings, Map contextSettings) {
        Object showNameVal = null;
        if (contextSettings != null) {
            showNameVal = contextSettings.get(Settings.SHOW_NAMES);
        }
        if (!(showNameVal instanceof Boolean)) {
            showNameVal = model.getProperty(Settings.SHOW_NAMES);
        }

        tableModel = new PropertyTableModel(this);

        final Color gridColor = defaultColors.gridColor;
        editorRenderer = new MarkerKind(gridColor);
        cellEditor = new PropertyEditor(contextSettings);
        cellRenderer = new ValueRenderer(settings.getNameFormat(),
                Boolean.TRUE.equals(showNameVal));

        JTable table = new PropertyTable(tableModel);
        SelectionListener selection = new SelectionListener(this);
        table.getSelectionModel().addListSelectionListener(selection);
        table.addMouseListener(selection);
        addPropertyListener("ItemEditor.fontName", new FontUpdater(table));
        populateCells(model, settings);

        // The toggle column is fixed at the larger of the leaf icon width plus 2 and the row
        // height. A 16-pixel icon with 16-pixel rows gives a fixed 18-pixel column.
        int rowHeight = table.getRowHeight();
        int iconWidth = leafIcon.getIconWidth() + 2;
        int toggleWidth = Math.max(iconWidth, rowHeight);

        TableColumnModel cols = table.getColumnModel();

        TableColumn toggleCol = cols.getColumn(0);
        toggleCol.setMinWidth(toggleWidth);
        toggleCol.setPreferredWidth(toggleWidth);
        toggleCol.setMaxWidth(toggleWidth);
        toggleCol.setResizable(false);
        toggleCol.setCellRenderer(new KeyRenderer(gridColor));

        cols.getColumn(1).setCellRenderer(cellRenderer);

        // Only column 2 gets a cell editor; columns 0 and 1 get renderers only.
        TableColumn markerCol = cols.getColumn(2);
        markerCol.setCellRenderer(editorRenderer);
        markerCol.setCellEditor(cellEditor);

        return table;
    }

    private void refreshEditors() {
        editorRenderer.clear();
        cellEditor.clear();
    }

    /**
     * Walks every group and item, even when registerItems flattened a single unnamed group, and
     * asks settings for each item's renderer and editor cell.
     */
    private void populateCells(ItemSet model, Settings settings) {
        for (int groupIdx = 0, groupCount = model.size(); groupIdx < groupCount; groupIdx++) {
            ItemGroup group = model.group(groupIdx);
            for (int itemIdx = 0, n = group.size(); itemIdx < n; itemIdx++) {
                Item item = group.item(itemIdx);
                editorRenderer.setRenderer(item, settings.getRenderer(item));
                Cell cell = settings.getEditor(item);
                cellEditor.setEditor(item, cell);
            }
        }
    }

    /**
     * Null or empty text shows blankHtml. Text that BasicHTML does not recognise as HTML is
     * wrapped in html tags, so the text/html pane renders it as markup. Resetting the caret to 0
     * returns the view to the top. Does nothing in the SINGLE layout.
     */
    private void setInfoText(String info) {
        if (infoPane != null) {
            if (info == null || info.length() <= 0) {
                infoPane.setText(blankHtml);
            } else {
                if (!BasicHTML.isHTMLString(info)) {
                    info = "<html>" + info + "</html>";
                }
                infoPane.setText(info);
            }
            infoPane.setCaretPosition(0);
        }
    }

    /**
     * Joins a non-empty prefix property and the name with a dot: prefix font and name size give
     * font.size. A null or empty prefix gives the bare name.
     */
    private static String describeItem(Item item) {
        String desc;
        String prefix = (String) item.getProperty(prefixKey);
        if (prefix == null || prefix.length() <= 0) {
            desc = item.getName();
        } else {
            desc = prefix + "." + item.getName();
        }
        return desc;
    }

    /**
     * The scheme is a ColorScheme from the context, else from the model property, else
     * defaultColors. Any field the chosen scheme leaves null falls back to the same field of
     * defaultColors, so a partial scheme overrides only what it sets.
     */
    private void applyColors(ItemSet model, Map context) {
        Object colors = null;
        if (context != null) {
            colors = context.get(Settings.COLORS_KEY);
        }
        if (!(colors instanceof ColorScheme)) {
            colors = model.getProperty(Settings.COLORS_KEY);
        }
        if (!(colors instanceof ColorScheme)) {
            colors = defaultColors;
        }
        ColorScheme scheme = (ColorScheme) colors;

        Color tableBg = scheme.tableBackground;
        if (tableBg == null) {
            tableBg = defaultColors.tableBackground;
        }
        this.table.setBackground(tableBg);

        Color tableFg = scheme.tableForeground;
        if (tableFg == null) {
            tableFg = defaultColors.tableForeground;
        }
        this.table.setForeground(tableFg);

        Color tableSelBg = scheme.tableSelectionBackground;
        if (tableSelBg == null) {
            tableSelBg = defaultColors.tableSelectionBackground;
        }
        this.table.setSelectionBackground(tableSelBg);

        Color tableSelFg = scheme.tableSelectionForeground;
        if (tableSelFg == null) {
            tableSelFg = defaultColors.tableSelectionForeground;
        }
        this.table.setSelectionForeground(tableSelFg);

        Color tableGrid = scheme.gridColor;
        if (tableGrid == null) {
            tableGrid = defaultColors.gridColor;
        }
        this.table.setGridColor(tableGrid);

        Color tableViewportBg = scheme.viewportBackground;
        if (tableViewportBg == null) {
            tableViewportBg = defaultColors.viewportBackground;
        }

        // Normally the parent is the JViewport of the table's scroll pane; the JScrollPane branch
        // covers a table placed directly in a scroll pane.
        Container viewport = this.table.getParent();
        if (viewport instanceof JViewport) {
            viewport.setBackground(tableViewportBg);
        } else if (viewport instanceof JScrollPane) {
            ((JScrollPane) viewport).getViewport().setBackground(tableViewportBg);
        }

        if (infoPane != null) {
            Color infoBg = scheme.infoBackground;
            if (infoBg == null) {
                infoBg = defaultColors.infoBackground;
            }
            infoPane.setBackground(infoBg);

            Color infoFg = scheme.infoForeground;
            if (infoFg == null) {
                infoFg = defaultColors.infoForeground;
            }
            infoPane.setForeground(infoFg);
            // HTML text takes its colour from the style sheet, so the body style gets the same
            // foreground as the component.
            StyleConstants.setForeground(
                    ((HTMLEditorKit) infoPane.getEditorKit()).getStyleSheet().getStyle("body"),
                    infoFg);

            Color infoSelBg = scheme.infoSelectionBackground;
            if (infoSelBg == null) {
                infoSelBg = defaultColors.infoSelectionBackground;
            }
            infoPane.setSelectionColor(infoSelBg);

            Color infoSelFg = scheme.infoSelectionForeground;
            if (infoSelFg == null) {
                infoSelFg = defaultColors.infoSelectionForeground;
            }
            infoPane.setSelectedTextColor(infoSelFg);
        }
    }

    /**
     * These static accessors give classes in this package the panel's table, table model, info
     * updates, item descriptions, keys and icons.
     */
    static JTable getTable(PropertyTablePanel panel) {
        return panel.table;
    }

    static void updateInfo(PropertyTablePanel panel, String value) {
        panel.setInfoText(value);
    }

    static PropertyTableModel getTableModelOf(PropertyTablePanel panel) {
        return panel.tableModel;
    }

    static String describe(Item item) {
        return describeItem(item);
    }

    static String getValueKey() {
        return valueKey;
    }

    static String getLabelKey() {
        return labelKey;
    }

    static Icon getFolderIcon() {
        return folderIcon;
    }

    static Icon getLeafIcon() {
        return leafIcon;
    }

}
