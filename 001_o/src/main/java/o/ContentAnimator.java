/*
 * Lets a caller run an implementer's entry and exit animations.
 */
package o;

public interface ContentAnimator
{
    void animateIn();

    void animateOut();
}
