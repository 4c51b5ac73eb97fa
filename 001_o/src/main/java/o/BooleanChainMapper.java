/*
 * Turns a Boolean result into a further asynchronous result: map casts its input to Boolean and
 * submits an Executor holding this mapper and that value to the controller's worker.
 */
package o;

final class BooleanChainMapper implements ResultMapper {
    final SessionController controller;
    final AsyncResult task;
    final float delay;

    BooleanChainMapper(SessionController controller, AsyncResult task, float delay) {
        this.controller = controller;
        this.task = task;
        // The given delay is stored as passed.
        this.delay = delay;
    }

    @Override
    public final AsyncResult map(Object obj) {
        Boolean bool = (Boolean) obj;
        return SessionController.workerOf(this.controller).submit(new Executor(this, bool));
    }
}
