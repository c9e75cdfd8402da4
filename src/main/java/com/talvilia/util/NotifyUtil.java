/*
 * Shows an action-bar component once a second, starting immediately, but only to players with
 * mm.notify. The repeating task cancels itself using the id stored in taskId.
 */
package com.talvilia.util;

import com.talvilia.TalviLia;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class NotifyUtil {

	private int taskId;
	private TalviLia plugin = TalviLia.getPlugin(TalviLia.class);
	
	public void sendActionMessage(Player player, BaseComponent b) {
		
		if (player.hasPermission("mm.notify")) {
			
			taskId = Bukkit.getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable() {

				int time = 0;
				
				@Override
				public void run() {
					
					// Runs with time 0 to 5 send the message, so six messages go out. The seventh
					// run cancels the task.
					if (6==time) {
						Bukkit.getScheduler().cancelTask(taskId);
					} else {
						time++;
						player.spigot().sendMessage(ChatMessageType.ACTION_BAR, b);
					}
					
				}
			},0L, 20L);
		}
		
	}
	
}
