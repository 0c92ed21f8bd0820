package app.table2;

import java.awt.Color;

import javax.swing.Icon;
import javax.swing.UIManager;

final class UiHelper {

    static Icon leafIcon() {
        return UIManager.getIcon("Tree.leafIcon"); //$NON-NLS-1$
    }

    static Icon folderIcon() {
        return UIManager.getIcon("Tree.closedIcon"); //$NON-NLS-1$
    }

    /**
     * The look and feel's color for key, or fallback when it has none.
     */
    static Color color(String key, Color fallback) {
        Color color = UIManager.getColor(key);
        return color != null ? color : fallback;
    }
}
