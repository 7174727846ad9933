/*
 * Spreads CustomExplosion work across server ticks. createExplosion appends to the static
 * explosionQueue, which all instances share, and each ServerTickEvent steps every entry until its
 * simulateExplosion returns true.
 */
package com.pellerel.tntmod;

import com.pellerel.tntmod.explosion.CustomExplosion;

import java.util.ArrayList;

import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class EventHandler {
	
	public static ArrayList<CustomExplosion> explosionQueue = new ArrayList<CustomExplosion>();
	
	@SubscribeEvent
	public void update(TickEvent.ClientTickEvent event) {
	}
	
	private final int stepsPerTick = 100000;
	@SubscribeEvent
	public void update(TickEvent.ServerTickEvent event) {
		for (int i = 0; i < explosionQueue.size(); i++) {
			// Each server tick gives every queued explosion up to stepsPerTick (100000)
			// simulateExplosion steps. An unfinished one resumes on the next tick.
			for (int j = 0; j < stepsPerTick; j++) {
				if (explosionQueue.get(i).simulateExplosion()) {
					// Removing slot i shifts the next entry down into it, so i is stepped back to
					// revisit that slot, and break stops stepping the removed entry.
					explosionQueue.remove(i);
					i--;
					break;
				}
			}
			System.out.println("Still goin' fast " + System.currentTimeMillis());
		}
	}

	
	
	private void loadLiveCreators(){
	}
	
	public static void createExplosion(CustomExplosion explosion){
		explosionQueue.add(explosion);
	}
}
