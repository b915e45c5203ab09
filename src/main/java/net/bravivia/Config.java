/*
 * Declares the mod's Forge config spec: one section holding the room's base sizes, the expansion
 * step, its direction code and the list of item names the core accepts. The static block defines
 * every value on the shared builder and builds SPEC last. Other code reads the values through
 * get().
 */
package net.bravivia;

import net.minecraftforge.common.ForgeConfigSpec;

public final class Config {

   public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
   public static final ForgeConfigSpec SPEC;
   public static final ForgeConfigSpec.ConfigValue<Integer> base_height;
   public static final ForgeConfigSpec.ConfigValue<Integer> base_width;
   public static final ForgeConfigSpec.ConfigValue<Integer> expand_direction;
   public static final ForgeConfigSpec.ConfigValue<Integer> expand_per_item;
   public static final ForgeConfigSpec.ConfigValue<String> increase_item;

   static {
      BUILDER.push("Config for Private Dimension");
      base_height = BUILDER.comment("This is the base height of the room. Default value is 4.").define("Base Height", 4);
      base_width = BUILDER.comment("This is the base width of the room. Default value is 4.").define("Base Width", 4);
      expand_per_item = BUILDER.comment("This is how many blocks the room is expanded when you give an item to the core. Default value is 2").define("Expansion Per item", 2);
      expand_direction = BUILDER.comment("0 means that using the expanding item expands the room in both height and width. 1 means that only height expands. 2 means that only width expands").define("Expand Direction", 0);
      // Entries are separated by ';', and each one is trimmed before an exact, case-sensitive
      // match, so the default gives three names.
      increase_item = BUILDER.comment("This is the list of items that can be used in the core, note that it takes display names, not item IDs").define("Increase Item list", "Core Shard ; Ultimate Owinator ; Nether Star");
      BUILDER.pop();
      SPEC = BUILDER.build();
   }
}
