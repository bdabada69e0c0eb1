/*
 * Defines a boolean player-category game rule, false by default, which the wand-drop handler
 * checks before taking wands from the off hand.
 */
package net.mcreator.nooffhandwands.init;

import net.minecraft.world.level.GameRules;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class NoOffhandWandModGameRules {
	public static final GameRules.Key<GameRules.BooleanValue> ALLOW_OFFHAND_WAND = GameRules.m_46189_("allowOffhandWand", GameRules.Category.PLAYER, GameRules.BooleanValue.m_46250_(false));
}
