package app.table;

import java.util.Map;

/**
 * Whether antialiasing is wanted, and further rendering hints (RenderingHints keys to values).
 */
final class RenderHints {
   
   private final boolean enabled;
   
   private final Map hints;
   
   RenderHints(boolean enabled, Map hints) {
      this.enabled = enabled;
      this.hints = hints;
   }
   
   boolean isEnabled() {
      return enabled;
   }
   
   Map toHints() {
      return hints;
   }
   
}
