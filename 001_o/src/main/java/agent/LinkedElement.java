/*
 * Declares an element that can be attached to another linked element.
 */
package agent;

interface LinkedElement extends Element {
    void attach(LinkedElement callback);
}
