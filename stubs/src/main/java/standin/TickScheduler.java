package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

/**
 * Stand-in for the server's scheduler: queued tasks run on the server thread when the server ticks,
 * a task with delay 0 on the next tick, a repeating one every period ticks until it is cancelled.
 */
public class TickScheduler implements BukkitScheduler {

	private final Map<Integer, Task> tasks = new LinkedHashMap<>();
	private long currentTick;
	private int lastId;

	private class Task implements BukkitTask {

		private final int id = ++lastId;
		private final Runnable runnable;
		private final long period;
		private long nextTick;

		private Task(Runnable runnable, long delay, long period) {
			this.runnable = runnable;
			this.period = period;
			nextTick = currentTick + Math.max(1, delay);
			tasks.put(id, this);
		}

	}

	@Override
	public BukkitTask runTask(Plugin plugin, Runnable task) {
		return new Task(task, 0, 0);
	}

	@Override
	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		return new Task(task, delay, period).id;
	}

	@Override
	public void cancelTask(int taskId) {
		tasks.remove(taskId);
	}

	// Runs the tasks that are due; one that is queued meanwhile waits for a later tick.
	public void tick() {
		currentTick++;
		for (Task task : new ArrayList<>(tasks.values())) {
			if (task.nextTick <= currentTick && tasks.containsKey(task.id)) {
				if (task.period > 0) {
					task.nextTick += task.period;
				} else {
					tasks.remove(task.id);
				}
				task.runnable.run();
			}
		}
	}

	public boolean isIdle() {
		return tasks.isEmpty();
	}

}
