/*
 * Handles every living entity's equipment change by queuing work that runs one tick later. That
 * work checks that the allowOffhandWand rule is off and that the entity's game mode is survival or
 * adventure. If the off-hand item carries the no_offhand_wand:ebwizardry_wands tag, it spawns an
 * item entity holding that stack at the entity's position and then replaces the off-hand slot. The
 * public two-argument execute runs the same check for callers that have no event.
 */
package net.mcreator.nooffhandwands.procedures;

import javax.annotation.Nullable;

import net.mcreator.nooffhandwands.NoOffhandWandMod;
import net.mcreator.nooffhandwands.init.NoOffhandWandModGameRules;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.event.entity.living.LivingEquipmentChangeEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class WandDropProcedure {
	@SubscribeEvent
	public static void whenEntityChangeEquipment(LivingEquipmentChangeEvent event) {
		// The entity's own level is used as the world, so the check runs in whichever level the
		// entity is in.
		execute(event, event.getEntity().m_9236_(), event.getEntity());
	}

	/**
	 * Passes a null event.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Runs one tick later: drops a tagged wand held in the off hand and clears that slot
		NoOffhandWandMod.queueServerWork(1, () -> {
			// Non-players get a null game mode, so a mob holding a tagged wand matches neither
			// mode and keeps it.
			if ((!(world.m_6106_().m_5470_().m_46207_(NoOffhandWandModGameRules.ALLOW_OFFHAND_WAND))) && ((getEntityGameType(entity) == GameType.SURVIVAL) || (getEntityGameType(entity) == GameType.ADVENTURE))) {
				// A non-living entity is tested against the empty stack constant instead of an
				// off-hand item.
				if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_204117_(ItemTags.create(new ResourceLocation("no_offhand_wand:ebwizardry_wands")))) {
					if (world instanceof ServerLevel _level) {
						ItemEntity entityToSpawn = new ItemEntity(_level, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity instanceof LivingEntity _livingEntity ? _livingEntity.m_21206_() : ItemStack.f_41583_);
						entityToSpawn.m_32010_(10);
						_level.m_7967_(entityToSpawn);
					}
					if (entity instanceof LivingEntity _entity) {
						ItemStack _setstack = new ItemStack(Blocks.f_50016_).m_41777_();
						_setstack.m_41764_(1);
						_entity.m_21008_(InteractionHand.OFF_HAND, _setstack);
						if (_entity instanceof Player _player)
							_player.m_150109_().m_6596_();
					}
				}
			}
		});
	}

	/**
	 * A server player reports its own mode. A client-side player is looked up by profile id in the
	 * client's player info list. Anything else, or a missing entry, yields null.
	 */
	private static GameType getEntityGameType(Entity entity) {
		if (entity instanceof ServerPlayer _serverPlayer)
			return _serverPlayer.f_8941_.m_9290_();
		if (entity instanceof Player _player && _player.m_9236_().m_5776_()) {
			PlayerInfo _playerinfo = Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId());
			if (_playerinfo != null)
				return _playerinfo.m_105325_();
		}
		return null;
	}
}
