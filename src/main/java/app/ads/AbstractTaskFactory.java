/*
 * Base for factories that create a scheduler and tasks from inputs and options, and supply a
 * source of task outputs.
 */
package app.ads;

public abstract class AbstractTaskFactory implements ResultSourceProvider<TaskOutput> {
    public abstract TaskScheduler createScheduler();

    public abstract AdTask createTask(TaskInput input, TaskOptions options);

    @Override // app.ads.ResultSourceProvider
    public abstract ResultSource<TaskOutput> getSource();
}
