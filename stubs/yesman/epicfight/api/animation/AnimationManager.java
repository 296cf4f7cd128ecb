// Stand-in for Epic Fight's AnimationManager: an animation is reached through a named accessor.
package yesman.epicfight.api.animation;

import yesman.epicfight.api.animation.types.StaticAnimation;

public class AnimationManager {
    public record AnimationAccessor<A extends StaticAnimation>(String name) {
    }
}
