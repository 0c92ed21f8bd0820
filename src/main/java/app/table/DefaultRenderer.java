package app.table;

import app.render.Renderer;

/**
 * The renderer ImageUtils keeps as its default.
 */
class DefaultRenderer implements Renderer {
   
}
