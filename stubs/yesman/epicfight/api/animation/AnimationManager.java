// Stand-in for Epic Fight's AnimationManager.
package yesman.epicfight.api.animation;

import yesman.epicfight.api.animation.types.StaticAnimation;

public class AnimationManager {
    public record AnimationAccessor<A extends StaticAnimation>(String name) {
    }
}
