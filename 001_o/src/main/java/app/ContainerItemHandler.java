/*
 * Container item handler with only a package-private no-argument constructor and no other members.
 */
package app;

final class ContainerItemHandler implements ItemHandler<Model.Container.Item> {
    ContainerItemHandler() {
    }
}
