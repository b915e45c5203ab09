// Minecraft stand-in.
package net.minecraft.item;

import java.util.*;
import com.electronwill.nightconfig.json.*;
import net.minecraft.util.*;
import net.minecraft.util.text.*;

public class ItemStack {
	public static final ItemStack field_190927_a = new ItemStack(null, 0);
	private static final Map<String, Map<String, Object>> LANG = new HashMap<>();
	private final Item item;
	private int count;
	public ItemStack(IItemProvider item, int count) {
		this.item = item == null ? null : item.func_199767_j();
		this.count = count;
	}
	public Item func_77973_b() { return item; }
	public int func_190916_E() { return count; }
	public boolean func_190926_b() { return item == null || count <= 0; }
	public void func_190918_g(int amount) { count -= amount; }
	/**
	 * Unlike Minecraft, which returns a translatable component, this resolves the name at once
	 * from the namespace's en_us lang file on the classpath.
	 */
	public ITextComponent func_200301_q() {
		String key = item == null ? "block.minecraft.air" : item.func_77658_a();
		Map<String, Object> lang = LANG.computeIfAbsent(key.split("\\.")[1], namespace -> {
			try {
				return new JsonParser().parse(ItemStack.class.getResource("/assets/" + namespace + "/lang/en_us.json")).valueMap();
			} catch (RuntimeException e) {
				return new HashMap<>();
			}
		});
		String name = String.valueOf(lang.getOrDefault(key, key));
		return () -> name;
	}
}
