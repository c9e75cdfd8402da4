/*
 * Handles the miles-to-kilometres command. A player with mm.use gives a number as the first
 * argument, and it is handed to ConversionUtil together with a callback. The callback runs on a
 * later server tick. It shows the result either as a repeating action-bar message or as two chat
 * lines, depending on the notify setting.
 */
package com.talvilia.command;

import com.talvilia.TalviLia;
import com.talvilia.util.Callable;
import com.talvilia.util.Conversion;
import com.talvilia.util.ConversionUtil;
import com.talvilia.util.NotifyUtil;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandMitoKm implements CommandExecutor{

	private TalviLia plugin = TalviLia.getPlugin(TalviLia.class);
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		
		// Same player-only check as the help command; other senders are told so.
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.RED + "Only players can use this command");
			return true;
		}
		final Player p = (Player) sender;
		
		if (p.hasPermission("mm.use")) {
		
			final double input;
			try {
				// A missing argument (ArrayIndexOutOfBoundsException) or text that is not a number
				// is caught here. Text such as "NaN" or "Infinity" parses fine and is turned into
				// "na" later by ConversionUtil.
				input = Double.valueOf(args[0]);
			} catch(Exception e) {
				p.sendMessage(ChatColor.RED+"Please enter valid input!");
				return true;
			}
			
			ConversionUtil cu = new ConversionUtil(Conversion.MI_TO_KM, input, new Callable<String>() {
				
				@Override
				public void onSuccess(String done) {
					
					if (done.equalsIgnoreCase("na")) {
						p.sendMessage(ChatColor.RED+"Please supply valid temperature input!");
					} else {
						
						// With notify on, an input of 2 reads "2.0 Miles is equal to 3.22
						// Kilometer", because 2 × 1.609344 = 3.218688 is formatted to two
						// decimals.
						if (plugin.mmc.getNotify()) {
							BaseComponent b = new TextComponent(net.md_5.bungee.api.ChatColor.RED+String.valueOf(input)+net.md_5.bungee.api.ChatColor.GOLD+" Miles is equal to "+net.md_5.bungee.api.ChatColor.RED+done+net.md_5.bungee.api.ChatColor.GOLD+" Kilometer");
							new NotifyUtil().sendActionMessage(p, b);
						} else {
							p.sendMessage(ChatColor.GOLD+"Mile Input: "+ChatColor.RED+input);
							p.sendMessage(ChatColor.GOLD+"Kilometer Output: "+ChatColor.RED+done);
						}
						
					}

				}
				
				@Override
				public void onFailure(Throwable cause) {
					p.sendMessage(ChatColor.RED+cause.toString());
				}
			});
			cu.convert();
		} else {
			p.sendMessage(ChatColor.RED+"You don't have permission to do this");
		}
		
		// Returning true in every path stops Bukkit from printing the command's usage text.
		return true;
	}

}
