package app.render;

/**
 * Marks a renderer; it declares no members.
 */
public interface Renderer {
   
}
