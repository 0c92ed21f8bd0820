package app.table2;

import java.awt.Color;

/**
 * The panel's colors. A null field takes the look and feel's color.
 */
final class ColorScheme {

    Color infoBackground;
    Color infoForeground;
    Color infoSelectionBackground;
    Color infoSelectionForeground;
    Color tableBackground;
    Color tableForeground;
    Color tableSelectionBackground;
    Color tableSelectionForeground;
    Color gridColor;
    Color viewportBackground;
}
