/*
 * Renders an OpenGL ES 1.x live wallpaper: a textured model lit by a four-light rig, with a
 * particle effect drawn over it. create() registers tween accessors, sets up the lights and their
 * looping tweens, loads the model from a serialized vertex file, reads preferences and the theme,
 * and loads the particles. resize() builds the camera, and render() eases the camera offset,
 * advances the tweens and draws each frame. Home-screen offsets reach render() through
 * offsetChange, setScrollOffset and targetOffset, while touchDragged and onEvent share themeIndex
 * and scrollDirection to step through themes. create() must run before resize(), and resize()
 * before render(), since each relies on objects the earlier call builds.
 */
package evderix.s5livewallpaper;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.TweenPaths;
import aurelienribon.tweenengine.equations.Linear;
import aurelienribon.tweenengine.equations.Sine;
import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.android.AndroidWallpaperListener;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.PerspectiveCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.TextureData;
import com.badlogic.gdx.graphics.VertexAttribute;
import com.badlogic.gdx.graphics.VertexAttributes.Usage;
import com.badlogic.gdx.graphics.g2d.ParticleBatch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.GdxRuntimeException;

import evderix.util.DebugLog;
import evderix.util.MeshFactory;
import evderix.util.MeshLoader;
import evderix.util.ObjLoader;

import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Random;

/**
 * Live wallpaper that draws a lit model with a particle effect. create() builds the scene,
 * resize sets up the camera for a new size, render() draws a frame and dispose() releases the
 * light rig, texture, meshes and particle batch. Home-screen offsets move the camera, vertical
 * drags step through themes, and keys move lights.
 */
public final class ShardWallpaper implements TweenCallback, AndroidWallpaperListener, ApplicationListener,
        InputProcessor {
    public static boolean debugLogs = false;
    public static Random random = new Random();

    /**
     * Holds every tween started in create(); render() advances it by the frame's delta time, which
     * is what moves lights 2 and 4.
     */
    TweenManager tweenManager;

    /**
     * Chooses between the near and far position pairs for lights 1 and 3. It is static, so a value
     * toggled by CONTROL_RIGHT carries into a later create() in the same process.
     */
    static AttenuationMode lightingStyle = AttenuationMode.ATTENCLOSE;
    private static float stepSize = 0.035F;
    private static int defaultShift = -2;
    /**
     * While false, render() neither enables GL lighting nor renders the light rig, and create()
     * skips applyTheme.
     */
    static boolean lightingOn = false;
    private static int defaultMargin = 80;
    /**
     * Vertical and horizontal drag totals for the current gesture; touchUp zeroes both, and
     * touchDragged compares them with touchSlop and with each other to decide a vertical lock.
     */
    private int accumX;
    private int accumY;
    private float aspectRatio;
    ParticleEffect particleSystem;
    public ParticleBatch particleBatch;
    /**
     * Set in resize() to 30 density-independent pixels, rounded: density 2.0 gives (int) (60 +
     * 0.5) = 60 pixels.
     */
    private int touchSlop;
    private int frameCounter = 0;
    /**
     * Reset to 65 on each size change and then narrowed in landscape.
     */
    private int fieldOfView = 65;
    private boolean lightTweensEnabled = true;
    private boolean pendingReset = false;
    private int swapCount = 0;
    /**
     * Gate for touchDragged; while it is false, drag events change no state.
     */
    private boolean dragging = false;
    private String preferencesName = "evderix.s5livewallpaper_preferences";
    private Vector3 tempVector = new Vector3();
    String modelName = "shardlms5-3";
    private boolean doubleTapShowSliders = true;
    private boolean particlesEnabled = true;
    /**
     * Starts at -1, so the first resize() always differs from the stored size and builds the
     * camera.
     */
    public int screenWidth = -1;
    /**
     * Multiplies the remaining gap in render()'s easing step; overwritten by the cameraSpeed
     * preference.
     */
    private float cameraSpeed = 0.6F;
    /**
     * Camera z distance, applied every frame while cameraFollows is true.
     */
    private float viewDistance = 2.4F;
    private boolean colourDrag = true;
    /**
     * With this on, render() doubles the camera's horizontal travel and turns the camera towards
     * the offset; with it off the camera faces straight down -z.
     */
    private boolean scroll3d = true;
    public boolean homescreenScrolling = true;
    private String defaultThemeName = "Preset1";
    public int screenHeight = -1;
    /**
     * Set once a drag has passed the slop mostly vertically, and cleared by the first drag event
     * that has lockPending false, which first happens after a touchUp.
     */
    boolean lockedInY = false;
    boolean panOverride = false;
    private boolean colourShift = false;
    private boolean touchMoved = false;
    private boolean cameraFollows = true;
    private int lastTouchY;
    private boolean lockPending = false;
    private boolean autoScroll = true;
    /**
     * Built only on desktop in resize(), so every use of it is guarded by a null check.
     */
    CameraController cameraController;
    public InputMultiplexer inputMultiplexer;
    PerspectiveCamera camera;
    /**
     * Index into themes, wrapped by touchDragged and onEvent.
     */
    private int themeIndex;
    private boolean touchActive = false;
    /**
     * Starts at Long.MAX_VALUE, so before a drag records a time the current time minus it is
     * negative and touchUp skips the speed calculation.
     */
    private long dragStartTime = Long.MAX_VALUE;
    public boolean started = false;
    /**
     * Read by onEvent to decide whether a finished tween counts as a forward or a backward theme
     * step.
     */
    private Direction lastScrollDirection = Direction.FORWARD;
    public boolean previewing = false;
    /**
     * Turns true on the first home-screen offset other than 0 and 0.5, and stays true.
     */
    public boolean scrolled = false;
    final int defaultFrameRate = 30;

    /**
     * Lights 1 to 4 of this rig are the only ones set up here.
     */
    LightRig lightRig;
    private boolean cameraReset = false;
    private boolean wireframe = false;
    private boolean lightsInverted = false;
    /**
     * Eased towards targetOffset by render(); currentOffsetChange is moved by the same steps.
     */
    private float currentOffset = 0.0F;

    /**
     * Target of the glow tween accessor; onEvent resets its vector's z when that tween completes.
     */
    private VectorHolder vectorHolder;

    private long frameStart;
    /**
     * onEvent reacts only to the completion of the tween held here.
     */
    private Tween glowTween;

    /**
     * The model's interleaved vertex floats, 8 per vertex as the position extraction in create()
     * reads them.
     */
    float[] vertices;

    Mesh triangleMesh;

    Mesh modelMesh;
    /**
     * Created in create() and released in dispose().
     */
    Mesh baseMesh;
    /**
     * The diffuse map read from disk; modelTexture is built from its texture data and is the one
     * bound before the model is drawn.
     */
    Texture texture;
    Texture modelTexture;

    private int lastTouchX;
    private int dragAccumY;
    private int deltaY;
    private int deltaX;
    private int dragAccumX;
    private float density;

    private float xSpeed;
    private float ySpeed;
    /**
     * Drag position for theme stepping. While vertically locked, each drag adds its y delta; at
     * -890 or below the theme steps forward and this restarts at 0, above 90 it steps back and
     * restarts at -799.
     */
    private float scrollX = -800.0F;

    private float deltaTime;
    private float offsetStep;
    private float deltaMillis;

    /**
     * Direction of the last theme step. Stepping again the same way moves themeIndex by one, and
     * reversing moves it by two.
     */
    private Direction scrollDirection = Direction.FORWARD;

    /**
     * Filled only on desktop in create(); each entry is four decimal integers separated by @.
     */
    public ArrayList themes;
    private int touchCount = 0;
    private int touchDownX;
    private int touchDownY;
    private float touchSlopSquared;

    /**
     * Home-screen offset handed in through setScrollOffset; render() eases the camera towards it.
     */
    float targetOffset = 0.0F;

    /**
     * The x, y, z of each model vertex, copied out of vertices in create().
     */
    float[] positions;

    /**
     * Material whose diffuse, ambient, specular, emission and shininess render() applies while
     * lighting is on.
     */
    Material lightMaterials = new Material(new Color(Color.WHITE));

    /**
     * Position pairs for lights 1 and 3, mirrored in x and y: the near pair sits at z 1.6 for
     * ATTENCLOSE and the far pair at z 4.0 for NOATTENFAR.
     */
    float[] nearLightLeft = new float[]{-0.5F, -0.4F, 1.6F};

    float[] nearLightRight = new float[]{0.5F, 0.4F, 1.6F};

    float[] farLightLeft = new float[]{-0.5F, -0.7F, 4.0F};
    float[] farLightRight = new float[]{0.5F, 0.7F, 4.0F};

    float[] lightBlueAll = new float[]{0.425F, 0.825F, 0.825F, 1.0F};

    float[] blackColor = new float[]{0.0F, 0.0F, 0.0F, 1.0F};

    float[] redColor = new float[]{0.425F, 0.025F, 0.045F, 1.0F};

    float[] warmWhite = new float[]{1.0F, 0.875F, 0.71F, 1.0F};

    float[] blackColorA = new float[]{0.0F, 0.0F, 0.0F, 1.0F};

    float[] whiteColor = new float[]{1.0F, 1.0F, 1.0F, 1.0F};

    float[] blackColorB = new float[]{0.0F, 0.0F, 0.0F, 1.0F};

    private float[] blueColor = new float[]{0.0F, 0.0F, 1.0F, 1.0F};

    /**
     * Moved in steps of 0.04 by the D-pad, up and down on y and left and right on x.
     */
    private float[] lightDirection = new float[]{-1.0F, 1.0F, 1.0F, 1.0F};

    private float[] greyColor = new float[]{0.5F, 0.5F, 0.5F, 1.0F};

    private float[] whiteMaterial = new float[]{1.0F, 1.0F, 1.0F, 1.0F};

    private float shininess = 128.0F;

    private float[] darkBlueColor = new float[]{0.25F, 0.25F, 0.32F, 1.0F};

    private float[] ambientWhite = new float[]{1.0F, 1.0F, 1.0F, 1.0F};

    private float[] diffuseWhite = new float[]{1.0F, 1.0F, 1.0F, 1.0F};

    private float[] emissionBlack = new float[]{0.0F, 0.0F, 0.0F, 1.0F};

    float[] specularDark = new float[]{0.2F, 0.2F, 0.2F, 1.0F};

    float[] diffuseLight = new float[]{0.8F, 0.8F, 0.8F, 1.0F};

    float[] emissiveBlack = new float[]{0.0F, 0.0F, 0.0F, 1.0F};

    float[] specularBlack = new float[]{0.0F, 0.0F, 0.0F, 1.0F};

    /**
     * Offset the camera actually uses. At 0.5 the camera's x shift (value - 0.5) times 2 is zero,
     * so the camera starts centred.
     */
    private float currentOffsetChange = 0.5F;

    /**
     * Milliseconds over which cameraSpeed applies: render() scales each step by frame milliseconds
     * divided by this value.
     */
    protected double offsetTimeScale = 100.0;

    /**
     * touchDragged writes the negated horizontal running total to index 1 and the vertical total
     * to index 0.
     */
    public float[] tiltVector = new float[3];

    public float[] touchVector = new float[3];

    /**
     * Builds the scene in dependency order. The accessors come before the tweens that use them,
     * and lightRig exists before applyTheme writes its colours. The particle system is loaded
     * last, and resize() later hands it a camera.
     */
    @Override
    public final void create() {
        this.inputMultiplexer = new InputMultiplexer();
        vectorHolder = new VectorHolder();
        tweenManager = new TweenManager();

        // The Tween.to calls below use type 1 with two values per waypoint and type 2 with one
        // value, so the Light accessor must handle both.
        Tween.registerAccessor(Light.class, new LightPositionAccessor());
        Tween.registerAccessor(VectorHolder.class, new GlowTweenAccessor(new VectorHolder()));

        baseMesh = MeshFactory.createMesh();

        // On other platforms themes is not filled here.
        if (Gdx.app.getType() == ApplicationType.Desktop) {
            themes = new ArrayList();

            // Entries are parsed the same way applyTheme parses the theme preference. The last
            // entry has no trailing @, yet still splits into four parts.
            themes.add("16773632@16711717@16777215@16777208@");
            themes.add("65516@255@131586@16777208@");
            themes.add("23551@8078335@16777215@0@");
            themes.add("162@7816192@7105640@7105640@");
            themes.add("0@5000435@16777215@16777208@");
            themes.add("917248@20991@16777215@16777208@");
            themes.add("16725504@0@0@0@");
            themes.add("65282@0@0@0@");
            themes.add("255@0@0@0");
        }

        lightRig = new LightRig();

        // Lights 1 and 3 carry their theme colour in secondaryColor and lights 2 and 4 in
        // primaryColor, matching the four slots applyTheme writes.
        lightRig.enableLight(1);
        if (lightingStyle == AttenuationMode.ATTENCLOSE) {
            lightRig.getLight(1).setPosition(nearLightLeft);
        } else if (lightingStyle == AttenuationMode.NOATTENFAR) {
            lightRig.getLight(1).setPosition(farLightLeft);
        }
        lightRig.getLight(1).primaryColor.rgba = LightToggle.LIGHTOFF.getRgba();
        lightRig.getLight(1).secondaryColor.rgba = LightToggle.LIGHTON.getRgba();
        lightRig.getLight(1).position[3] = 0f;

        lightRig.enableLight(2);
        lightRig.getLight(2).primaryColor.rgba = LightToggle.LIGHTON.getRgba();
        lightRig.getLight(2).secondaryColor.rgba = LightToggle.LIGHTOFF.getRgba();
        lightRig.getLight(2).setHeight(0f);

        lightRig.enableLight(3);
        lightRig.getLight(3).primaryColor.rgba = LightToggle.LIGHTOFF.getRgba();
        lightRig.getLight(3).position[3] = 0f;

        if (lightingStyle == AttenuationMode.ATTENCLOSE) {
            lightRig.getLight(3).setPosition(nearLightRight);
        } else if (lightingStyle == AttenuationMode.NOATTENFAR) {
            lightRig.getLight(3).setPosition(farLightRight);
        }
        lightRig.enableLight(4);

        lightRig.getLight(4).primaryColor.rgba = LightToggle.LIGHTON.getRgba();
        lightRig.getLight(4).secondaryColor.rgba = LightToggle.LIGHTOFF.getRgba();
        lightRig.getLight(4).setHeight(1f);

        // Lights 2 and 4 travel the same four waypoints in opposite order along a Catmull-Rom
        // path, each pass taking 30 seconds and yoyoing forever. A second tween on each swings one
        // value to 4 or 5 over 5 seconds, with light 4's delayed by 2.5 seconds so the two stay
        // out of step.
        if (lightTweensEnabled) {

            // Each tween below adds exactly four waypoints, and the engine refuses more waypoints
            // than this limit allows.
            Tween.setWaypointsLimit(4);
            Tween.to(lightRig.getLight(2), 1, 30.0f).waypoint(1.5f, -1.5f).waypoint(0.0f, -1.5f)
                    .waypoint(-1.5f, 1.5f).waypoint(-1.5f, 0.0f).ease(Linear.INOUT)
                    .repeatYoyo(Tween.INFINITY, 0).target(0, 0).path(TweenPaths.catmullRom).start(tweenManager);

            Tween.setWaypointsLimit(4);
            Tween.to(lightRig.getLight(4), 1, 30.0f).waypoint(-1.5f, 0.0f).waypoint(-1.5f, 1.5f)
                    .waypoint(0.0f, -1.5f).waypoint(1.5f, -1.5f).ease(Linear.INOUT)
                    .repeatYoyo(Tween.INFINITY, 0).target(0, 0).path(TweenPaths.catmullRom).start(tweenManager);

            Tween.to(lightRig.getLight(2), 2, 5.0f).target(4f).ease(Sine.INOUT).repeatYoyo(Tween.INFINITY, 0)
                    .start(tweenManager);
            Tween.to(lightRig.getLight(4), 2, 5.0f).target(5f).ease(Sine.INOUT).delay(2.5f)
                    .repeatYoyo(Tween.INFINITY, 0).start(tweenManager);
        }

        // When the serialized file is missing, desktop builds it from the OBJ first; on other
        // platforms the load below meets the missing file directly.
        if (!Gdx.files.internal("data/" + modelName + ".obj.VIS").exists()) {

            // Convert the OBJ model into the serialized .VIS vertex file.
            if (Gdx.app.getType() == ApplicationType.Desktop) {
                String path = "data/" + modelName + ".obj";
                Mesh tempModel = ObjLoader.load(Gdx.files.internal(path).read());
                // Eight floats per vertex, the same layout the position extraction below assumes.
                float[] modelData = new float[tempModel.getNumVertices() * 8];
                tempModel.getVertices(modelData);
                String fileName = path + ".VIS";
                try {
                    FileOutputStream fos = new FileOutputStream(fileName);
                    ObjectOutputStream out = new ObjectOutputStream(fos);
                    out.writeObject(modelData);
                    out.flush();
                    out.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            boolean isModelNull = true;

            // A failed load is not retried: the file would still be missing.
            while (isModelNull) {
                try {
                    modelMesh = MeshLoader.load("data/" + modelName + ".obj.VIS");
                    isModelNull = false;
                } catch (GdxRuntimeException e) {
                    throw e;
                }
            }
        } else {

            // Timed only for the debug log.
            Long startTimeLoad = System.currentTimeMillis();

            modelMesh = MeshLoader.load("data/" + modelName + ".obj.VIS");

            Long milis = System.currentTimeMillis() - startTimeLoad;
            DebugLog.log("Acme", "Loaded model in: " + milis + " milliseconds");
        }

        // getVertexSize() is in bytes, so dividing by 4 gives floats per vertex: 100 vertices of
        // 32 bytes give 100 * 32 / 4 = 800 floats.
        vertices = new float[modelMesh.getNumVertices() * modelMesh.getVertexSize() / 4];

        modelMesh.getVertices(vertices);

        Mesh normalMesh = MeshFactory.createMesh();

        normalMesh.getNumVertices();
        normalMesh.getVertexSize();

        float[] verts = new float[1000];
        normalMesh.getVertices(verts);
        normalMesh.dispose();

        // Keep only the x, y, z of each 8-float vertex.
        positions = new float[(int) (vertices.length * 3 / 8f) + 1];
        int writeIndex = 0;

        // Every index that is a multiple of 8 starts a vertex, and its first three floats are
        // copied. For 800 floats, positions gets 800 * 3 / 8 + 1 = 301 slots; 300 are filled and
        // the last stays 0.
        for (int i = 0; i < vertices.length; i++) {

            if (i % 8 == 0) {
                positions[writeIndex] = vertices[i];
                positions[writeIndex + 1] = vertices[i + 1];
                positions[writeIndex + 2] = vertices[i + 2];

                writeIndex += 3;
            }
        }

        // The triangle is built only once. A later call to create() keeps the existing one.
        if (this.triangleMesh == null) {
            // A single-triangle mesh with one 3-float position attribute, 3 vertices and 3
            // indices.
            VertexAttribute[] loc = {new VertexAttribute(Usage.Position, 3, "a_position")};
            triangleMesh = new Mesh(3, 3, loc);

            triangleMesh.setVertices(new float[]{-0.5f, -0.5f, 0f, 0.5f, -0.5f, 0, 0, 0.5f, 0});

            triangleMesh.setIndices(new short[]{0, 1, 2});
        }

        // This listener is added before the GestureDetector, so it sees each event first. Its
        // touch and key handlers all return false, so those events still reach the detector.
        this.inputMultiplexer.addProcessor(this);

        inputMultiplexer.addProcessor(new GestureDetector(new PanGestureListener(this)));
        Gdx.input.setInputProcessor(inputMultiplexer);

        texture = new Texture(Gdx.files.internal("data/diffusemap.png"));

        TextureData texData = texture.getTextureData();
        // The model texture is built from the diffuse map's texture data and sampled with nearest
        // filtering.
        this.modelTexture = new Texture(new TextureSource(texture, texData));

        this.modelTexture.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);

        // Preferences are read before the theme, and this call also sets the Android frame time.
        loadPreferences(preferencesName);
        if (lightingOn) {
            applyTheme(preferencesName);
        }

        // Runs on its own thread, alongside the rest of create().
        Runnable postRunnable = new DelayedPostRunnable(this);
        Thread postThread = new Thread(postRunnable);

        postThread.start();

        particleBatch = new ParticleBatch((byte) 0);
        particleSystem = new ParticleEffect();
        particleSystem.load(Gdx.files.internal("data/comet5.p"), Gdx.files.internal("data"));

        // The first emitter's sprite texture is switched to linear filtering.
        ParticleEmitter emitter = particleSystem.getEmitters().get(0);
        emitter.getSprite().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

        // camera is only assigned in resize, which passes the new camera to the particle system
        // again. create() must therefore run before the first resize, or that call meets a null
        // particleSystem.
        particleSystem.setCamera(camera);
        particleSystem.start();
        ParticleEmitter emitterTwo = particleSystem.getEmitters().get(0);
        emitterTwo.u.isActive();
    }

    /**
     * Rebuilds the camera only when the size changes. A repeat call with the same size keeps the
     * camera, touch slop and field of view unchanged.
     */
    @Override
    public final void resize(int width, int height) {

        if (width != screenWidth || height != screenHeight) {

            density = Gdx.graphics.getDensity();

            touchSlop = (int) ((30 * density) + 0.5f);
            DebugLog.log("touchslop", "touchslop: " + touchSlop);
            touchSlopSquared = touchSlop * touchSlop;

            this.screenWidth = width;
            this.screenHeight = height;

            fieldOfView = 65;

            // In landscape the field of view shrinks by the aspect ratio. For 1920x1080 the ratio
            // is 1.78, and 65 * 0.5625 = 36.56, which the int compound assignment truncates to 36.
            aspectRatio = (float) screenWidth / ((float) screenHeight);
            if (aspectRatio > 1) {
                fieldOfView *= 1 / aspectRatio;
            }

            camera = new PerspectiveCamera(fieldOfView, width, height);

            camera.near = 0.5f;
            camera.far = 5;

            // Only the last of these positions takes effect, and render() replaces it every frame
            // while cameraFollows is true.
            camera.position.set(0, 0, 0.72f);
            camera.position.set(0, 0, 2.2f);
            camera.position.set(0, 0, 2.7f);

            camera.lookAt(0, -1);
            if (Gdx.app.getType() == ApplicationType.Desktop) {
                cameraController = new CameraController(camera);

            }

            // The particle system is given each new camera; otherwise it would keep the one from
            // an earlier size.
            particleSystem.setCamera(camera);

        } else {

            DebugLog.log("resize",
                    "Resize -----> Window size is the same, returning");

        }

    }

    /**
     * Splits the theme string on @ and turns each decimal integer into a colour. Trailing empty
     * parts are dropped, so "a@b@c@d@" gives four parts. Fewer than four parts make colours.get
     * throw, and a non-numeric part makes parseInt throw NumberFormatException. The four colours
     * go in order to the secondary colours of lights 1 and 3, then the primary colours of lights 2
     * and 4.
     */
    private void applyTheme(String preferenceName) {
        Preferences colorPrefs = Gdx.app.getPreferences(preferenceName);

        String themeHash = colorPrefs.getString("theme", "16773632@16711717@16777215@16777208@");

        String[] hashParts = themeHash.split("@");

        ArrayList colours = new ArrayList();
        for (String number : hashParts) {
            ColorValue tempColorValue = new ColorValue();

            tempColorValue.setHex(Integer.parseInt(number));
            colours.add(tempColorValue);
        }

        lightRig.getLight(1).secondaryColor.set(((ColorValue) colours.get(0)).toBgr());
        lightRig.getLight(3).secondaryColor.set(((ColorValue) colours.get(1)).toBgr());
        lightRig.getLight(2).primaryColor.set(((ColorValue) colours.get(2)).toBgr());
        lightRig.getLight(4).primaryColor.set(((ColorValue) colours.get(3)).toBgr());
    }

    /**
     * Draws nothing when getGL10() returns null. The frame clears the screen, places the camera,
     * loads the matrices, advances the tweens, applies the lights, draws the model and then draws
     * the particles.
     */
    @Override
    public final void render() {

        GL10 gl10 = Gdx.graphics.getGL10();

        if (gl10 != null) {
            deltaTime = Gdx.graphics.getDeltaTime();
            deltaMillis = deltaTime * 1000f;

            frameStart = System.currentTimeMillis();

            gl10.glClearColor(1, 1, 1, 1);

            gl10.glEnable(GL10.GL_RESCALE_NORMAL);
            gl10.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
            gl10.glEnable(GL10.GL_DEPTH_TEST);
            gl10.glDepthMask(true);
            float timescale = deltaMillis;

            // Ease the camera offset towards the target offset.
            if (targetOffset != currentOffset && targetOffset != currentOffsetChange) {

                // Each step is cameraSpeed times the gap left between target and
                // currentOffsetChange, times frame milliseconds over offsetTimeScale. With speed
                // 0.6, a gap of 0.5 and a 33 ms frame, the step is 0.6 * 0.5 * 0.33 = 0.099, so
                // the gap shrinks by about a fifth. The factor stays below 1 for frames under
                // about 167 ms.
                offsetStep = cameraSpeed * (targetOffset - currentOffsetChange);
                offsetStep = offsetStep * (timescale / (float) offsetTimeScale);
                currentOffset += offsetStep;
                // Without the snap this geometric approach would never make the values exactly
                // equal, and the easing would run every frame.
                if (Math.abs(targetOffset - currentOffset) < 0.0001f) {
                    currentOffset = targetOffset;
                }
                currentOffsetChange += offsetStep;
                currentOffsetChange = MathUtils.clamp(currentOffsetChange);
                if (Math.abs(targetOffset - currentOffsetChange) < 0.0001f) {
                    currentOffsetChange = targetOffset;
                }

                DebugLog.log("camera x pos:", "current offset " + currentOffset);
                DebugLog.log("camera x pos:", "diff offset " + currentOffsetChange);
            }
            // Camera x is (currentOffsetChange - 0.5) times 2 with scroll3d, or times 1 without
            // it. Offset 1.0 puts the camera at x 1.0 or 0.5, and 0.5 centres it.
            if (cameraFollows) {
                camera.position.set(0, 0, viewDistance);
                if (scroll3d) {
                    camera.position.add((currentOffsetChange - 0.5f) * 2f, 0, 0);
                } else {
                    camera.position.add((currentOffsetChange - 0.5f) * 1f, 0, 0);
                }
            }

            // Only the second position matters, and it puts the camera back on the z axis at
            // viewDistance.
            if (cameraReset) {
                camera.position.set(0, 0, 0);
                camera.position.set(0, 0, viewDistance);
            }

            if (scroll3d) {
                camera.lookAt((currentOffsetChange - 0.5f) * 0.4f, 0);
            } else {
                camera.direction.set(0, 0, -1);
            }

            // Must follow every position and direction change above and come before the matrices
            // are handed to GL; otherwise the frame would use stale matrices.
            camera.update();

            // Load the camera's projection and view matrices.
            gl10.glMatrixMode(GL10.GL_PROJECTION);
            gl10.glLoadMatrixf(camera.projection.val, 0);
            gl10.glMatrixMode(GL10.GL_MODELVIEW);
            gl10.glLoadMatrixf(camera.view.val, 0);

            if (cameraController != null) {
                cameraController.update(deltaTime);
            }

            // Light tweens advance here, before lightRig.render below reads their positions.
            tweenManager.update(deltaTime);

            if (lightingOn) {
                gl10.glEnable(GL10.GL_LIGHTING);
            }

            // The outer push and pop confine the colourShift rotation to the light rig. Both pops
            // come before the model is drawn, so the model uses the plain view. At offset 1.0 the
            // rotation is -17.5 degrees about the axis (0.5, 0.5, 0); at 0.5 it is 0.
            gl10.glPushMatrix();
            if (colourShift) {
                gl10.glRotatef(-(currentOffsetChange - 0.5f) * 35f, (currentOffsetChange - 0.5f) * 1.0f, 1 - (currentOffsetChange - 0.5f), 0.0f); //ROTATE  COLOUR PARTS BY THIS AMOUNT
            }
            gl10.glPushMatrix();
            if (lightingOn) {
                Material material = lightMaterials;
                gl10.glMaterialfv(GL10.GL_FRONT_AND_BACK, GL10.GL_DIFFUSE, material.diffuse.rgba, 0);
                gl10.glMaterialfv(GL10.GL_FRONT_AND_BACK, GL10.GL_AMBIENT, material.ambient.rgba, 0);
                gl10.glMaterialfv(GL10.GL_FRONT_AND_BACK, GL10.GL_SPECULAR, material.specular.rgba, 0);
                gl10.glMaterialfv(GL10.GL_FRONT_AND_BACK, GL10.GL_EMISSION, material.emission.rgba, 0);
                gl10.glMaterialf(GL10.GL_FRONT_AND_BACK, GL10.GL_SHININESS, material.shininess);
            }
            if (lightingOn) {
                lightRig.render(gl10);
            }
            gl10.glPopMatrix();

            gl10.glPopMatrix();
            // Texturing is enabled only when the model has texture coordinates, while modelTexture
            // is bound whenever it exists.
            if (modelMesh.getVertexAttribute(Usage.TextureCoordinates) != null) {
                gl10.glEnable(GL10.GL_TEXTURE_2D);
            }

            if (modelTexture != null) {

                modelTexture.bind();
            }
            {

                gl10.glPushMatrix();

                // The model is drawn at 0.35 scale inside its own push and pop, so the scale does
                // not reach the particles.
                gl10.glScalef(0.35f, 0.35f, 0.35f);

                modelMesh.render();

                gl10.glPopMatrix();
            }

            // Runs every frame, whether or not lightingOn turned the lights on.
            lightRig.disableLights(gl10);

            // The particles advance at half the frame's delta time, and they keep advancing while
            // particlesEnabled is false.
            particleSystem.update(Gdx.graphics.getDeltaTime() / 2f);

            if (particlesEnabled) {

                particleBatch.setCamera(camera);

                // With depth testing and depth writes off, particles draw over the model in
                // submission order, blended by their alpha.
                gl10.glDisable(GL10.GL_DEPTH_TEST);

                gl10.glEnable(GL10.GL_BLEND);
                gl10.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
                gl10.glDepthMask(false);

                particleBatch.draw(particleSystem);
                particleBatch.flush();

                // glClear respects the depth write mask, so this must be true again before the
                // next frame's clear at the top of render().
                gl10.glDepthMask(true);
            }
        }
    }

    /**
     * The empty catch lets a failing texture disposal leave the mesh and batch disposal below to
     * run.
     */
    @Override
    public final void dispose() {

        if (lightRig != null) {
            lightRig.dispose();

        }

        if (texture != null) {
            try {
                texture.dispose();
            } catch (Exception e) {
            }
        }

        // The particle batch is built last of these in create().
        if (particleBatch != null) {
            modelMesh.dispose();
            baseMesh.dispose();
            triangleMesh.dispose();
            particleBatch.dispose();
        }
    }

    @Override
    public final boolean keyDown(int keycode) {
        // Keys move light 3, nudge the light direction, jump the camera offset and switch the lighting style.
        switch (keycode) {
            case Keys.NUM_0:
                lightsInverted = !lightsInverted;
                break;
            // Keypad layout: 4 and 6 move light 3 along x, 2 and 8 along y, and 1 and 9 along z,
            // each by 0.1 per press.
            case Keys.NUM_1:
                lightRig.getLight(3).translate(0, 0f, -0.1f);
                break;
            case Keys.NUM_2:
                lightRig.getLight(3).translate(0f, -0.1f, 0);
                break;
            case Keys.NUM_4:
                lightRig.getLight(3).translate(-0.1f, 0f, 0);
                break;
            case Keys.NUM_6:
                lightRig.getLight(3).translate(0.1f, 0f, 0);
                break;
            case Keys.NUM_8:
                lightRig.getLight(3).translate(0, 0.1f, 0);
                break;
            case Keys.NUM_9:
                lightRig.getLight(3).translate(0, 0f, 0.1f);
                break;
            case Keys.DPAD_UP:

                lightDirection[1] = lightDirection[1] + 0.04f;

                break;
            case Keys.DPAD_DOWN:

                lightDirection[1] = lightDirection[1] - 0.04f;
                break;
            case Keys.DPAD_LEFT:

                lightDirection[0] = lightDirection[0] - 0.04f;

                break;

            case Keys.DPAD_RIGHT:

                lightDirection[0] = lightDirection[0] + 0.04f;

                break;
            case Keys.B:
                // Keys B and N put the current and target offsets at opposite ends, so the
                // camera eases across the full width.
                targetOffset = 0.0f;
                currentOffset = 1.0f;

                break;
            case Keys.N:
                targetOffset = 1.0f;
                currentOffset = 0.0f;

                break;
            case Keys.ENTER:
                wireframe = !wireframe;
                break;
            case Keys.CONTROL_RIGHT:
                // Flips the static style and moves lights 1 and 3 to the matching pair, the same
                // choice create() makes at start.
                if (lightingStyle == AttenuationMode.ATTENCLOSE) {
                    lightingStyle = AttenuationMode.NOATTENFAR;
                    lightRig.getLight(1).setPosition(farLightLeft);
                    lightRig.getLight(3).setPosition(farLightRight);
                    DebugLog.log("LIGHTINGSTYLE", "" + lightingStyle);
                } else {
                    lightingStyle = AttenuationMode.ATTENCLOSE;
                    DebugLog.log("LIGHTINGSTYLE", "" + lightingStyle);
                    lightRig.getLight(1).setPosition(nearLightLeft);
                    lightRig.getLight(3).setPosition(nearLightRight);
                }
                break;
            default:
                break;
        }

        // Logs all four position values of light 3 after every key, handled or not.
        DebugLog.log("light direction", "" + "" + "light dir: " +
                lightRig.getLight(3).position[0] + " " + lightRig.getLight(3).position[1] + " " + lightRig.getLight(3).position[2] + " "
                + lightRig.getLight(3).position[3]);

        // Every key also reaches the desktop camera controller when it exists.
        if (cameraController != null) {
            cameraController.keyDown(keycode);
        }
        return false;
    }

    @Override
    public final boolean keyUp(int keycode) {
        if (cameraController != null) {
            cameraController.keyUp(keycode);
        }
        return false;
    }

    @Override
    public final boolean keyTyped(char character) {
        return false;
    }

    /**
     * Records the touch as both the last and the down point. touchDragged measures deltas from the
     * last point, and touchUp measures the whole gesture from the down point.
     */
    @Override
    public final boolean touchDown(int x, int y, int pointer, int button) {

        lastTouchX = x;
        lastTouchY = y;
        touchDownX = x;
        touchDownY = y;
        if (cameraController != null) {
            cameraController.touchDown(x, y, pointer, button);
        }
        return false;
    }

    /**
     * Ends the gesture by clearing the vertical lock state and the per-gesture totals. Speeds are
     * computed only when touchMoved is set and the drag time is positive.
     */
    @Override
    public final boolean touchUp(int x, int y, int pointer, int button) {

        touchActive = false;
        lockPending = false;
        accumY = 0;
        accumX = 0;
        if (touchMoved) {
            // A 300-pixel horizontal move over 150 ms gives an xSpeed of 2.0 pixels per
            // millisecond, which becomes light 2's phase; ySpeed is negated and set as both its
            // angle and radius.
            long dragTime = System.currentTimeMillis() - dragStartTime;

            DebugLog.log("touch", "touchup dragTime = " + dragTime);
            if (dragTime > 0) {
                int xdel = x - touchDownX;
                int ydel = y - touchDownY;
                xSpeed = ((float) xdel) / dragTime;
                ySpeed = ((float) ydel) / dragTime;

                lightRig.getLight(2).phase = xSpeed;
                lightRig.getLight(2).angle = -ySpeed;
                lightRig.getLight(2).radius = -ySpeed;

                DebugLog.log("touch", "xSpeed = " + xSpeed);
            }
        }
        if (cameraController != null) {
            cameraController.touchUp(x, y, pointer, button);
        }
        return false;
    }

    /**
     * Tracks drag deltas and, once the drag is locked vertically, moves scrollX to step through
     * themes. It also records when the gesture's drag began.
     */
    @Override
    public final boolean touchDragged(int x, int y, int pointer) {

        if (dragging) {
            deltaX = x - lastTouchX;
            deltaY = y - lastTouchY;
            accumY += deltaY;
            accumX += deltaX;

            lastTouchX = x;
            lastTouchY = y;

            // tiltVector takes the running totals from before this event's update below.
            tiltVector[1] = -dragAccumX;
            tiltVector[0] = dragAccumY;

            if (colourDrag) {
                DebugLog.log("deltayAccum", "deltayAccum: " + accumY);

                // The lock stays pending once |accumY| reaches the slop, and it engages when
                // |accumY| exceeds 1.6 * |accumX|. With slop 60, accumY 70 and accumX 40, 70 > 64
                // locks; with accumX 50, 70 > 80 fails, but later events can still lock while the
                // lock is pending.
                if (Math.abs(accumY) >= touchSlop) {
                    lockPending = true;
                }

                if (lockPending) {
                    if (Math.abs(accumY) > Math.abs(accumX) * 1.6f) {
                        DebugLog.log("LOCKED", "LOCKED IN Y");
                        lockedInY = true;
                    }
                } else {
                    lockedInY = false;
                }

                // Unlike accumX and accumY, touchUp does not reset these, so tiltVector keeps
                // building across gestures.
                dragAccumX += -deltaX;
                dragAccumY += deltaY;

                if (lockedInY) {
                    // A downward drag, with positive deltaY, raises scrollX towards the backward
                    // threshold.
                    scrollX += deltaY;
                }

                // Past either end of the drag range the theme steps forward or back.
                if (scrollX <= -890) {
                    // Repeating the last direction steps by one and reversing steps by two,
                    // wrapped by the modulo. With 9 themes and index 3 after a backward step,
                    // forward steps give 5 and then 6; from 8, a repeated forward step gives 9 % 9
                    // = 0.
                    if (scrollDirection == Direction.FORWARD) {
                        themeIndex++;
                    } else {
                        themeIndex += 2;
                    }
                    scrollDirection = Direction.FORWARD;
                    themeIndex = themeIndex % themes.size();
                    DebugLog.log("next", "next: " + themeIndex);
                    lightRig.swapColors();
                    scrollX = 0;
                } else if (scrollX > 90) {
                    // After a backward step scrollX sits at -799, 91 pixels above the forward
                    // threshold. After a forward step it sits at 0, 91 pixels below the backward
                    // one, so a short reversal steps straight back.
                    scrollX = -799;

                    if (scrollDirection == Direction.BACKWARD) {
                        themeIndex--;
                    } else {
                        themeIndex -= 2;
                    }
                    scrollDirection = Direction.BACKWARD;

                    // Any negative value wraps to the last theme. Index 0 reversing from forward
                    // goes to -2 and then to size - 1.
                    if (themeIndex < 0) {
                        themeIndex = themes.size() - 1;
                    }

                    DebugLog.log("previos", "previous: " + themeIndex);
                    lightRig.swapColors();
                }

                // The start time is set on the first drag event of a gesture and read by touchUp.
                if (!touchActive) {
                    touchActive = true;
                    dragStartTime = System.currentTimeMillis();
                }
            }
        }

        return false;
    }

    /**
     * Frame rate "30" gives 1000 / 30 = 33 ms per frame. A rate of "0" throws ArithmeticException,
     * and text that is not a number throws NumberFormatException. The "2.4f" style defaults parse
     * because Float.parseFloat accepts a trailing f.
     */
    public final void loadPreferences(String preferenceName) {

        Preferences preferences = Gdx.app.getPreferences(preferenceName);

        String frtS = preferences.getString("frameRate", "30");
        int fr = Integer.parseInt(frtS);

        setFrameTime(1000L / fr);
        scroll3d = preferences.getBoolean("scroll3d", true);

        colourShift = preferences.getBoolean("colourShift", false);
        colourDrag = preferences.getBoolean("colourDrag", true);

        viewDistance = Float.parseFloat(preferences.getString("viewDistance", "2.4f"));

        cameraSpeed = Float.parseFloat(preferences.getString("cameraSpeed", "0.6f"));

        doubleTapShowSliders = preferences.getBoolean("doubleTapShowSliders", true);
        homescreenScrolling = preferences.getBoolean("homescreenScrollingOption", true);

        particlesEnabled = preferences.getBoolean("enableParticles", true);
    }

    /**
     * With home-screen scrolling off, both values are pinned to 0.5, so the camera stays centred
     * and render()'s easing condition is false. Otherwise the target becomes the new offset.
     */
    public final void setScrollOffset(float y) {
        if (!homescreenScrolling) {
            targetOffset = 0.5f;
            currentOffsetChange = 0.5f;
        } else {
            if (scrolled && !previewing) {
                targetOffset = y;
            } else {
                targetOffset = y;
            }
        }
    }

    /**
     * Applies the same step rules as touchDragged when the glow tween completes, and resets the
     * holder's z to 0 after a forward step or -800 after a backward one. If the direction is
     * neither, it returns before swapping colours.
     */
    @Override
    public final void onEvent(int type, BaseTween<?> source) {

        if (type == TweenCallback.COMPLETE && source == glowTween) {

            if (lastScrollDirection == Direction.FORWARD) {
                DebugLog.log("tween ended", "Forward Tween ended");
                vectorHolder.vector.z = 0f;
                if (scrollDirection == Direction.FORWARD) {
                    DebugLog.log("tween ended", "prev direction was forward");
                    themeIndex++;
                } else {
                    themeIndex += 2;
                    DebugLog.log("tween ended", "prev direction was fackward");
                }
                scrollDirection = Direction.FORWARD;
                themeIndex = themeIndex % themes.size();
            } else if (lastScrollDirection == Direction.BACKWARD) {
                DebugLog.log("tween ended", "Backward Tween ended");
                vectorHolder.vector.z = -800f;

                if (scrollDirection == Direction.BACKWARD) {
                    themeIndex--;
                    DebugLog.log("tween ended", "prev direction was backward");
                } else {
                    themeIndex -= 2;
                    DebugLog.log("tween ended", "prev direction was forward");
                }

                scrollDirection = Direction.BACKWARD;

                if (themeIndex < 0) {
                    themeIndex = themes.size() - 1;
                }
            } else return;

            lightRig.swapColors();
        }
    }

    /**
     * Every offset reaches setScrollOffset, including 0 and 0.5, which do not set scrolled.
     */
    @Override
    public final void offsetChange(float pos, float posy, float xOffsetStep, float yOffsetStep, int xPixelOffset,
            int yPixelOffset) {

        if (!scrolled && pos != 0 && pos != 0.5f) {
            scrolled = true;
        }

        setScrollOffset(pos);
    }

    @Override
    public final void previewStateChange(boolean isPreview) {
        previewing = isPreview;
    }

    // Sets the frame time on the Android graphics backend through reflection.
    private static void setFrameTime(long frameTime) {

        // Only the Android backend is changed here. getField finds only public fields; if the
        // field is missing, the exception is printed and the frame time stays as it was.
        if (Gdx.app.getType() == ApplicationType.Android) {
            Graphics graphics = Gdx.app.getGraphics();
            Class graphicsClass = graphics.getClass();
            try {
                Field frameTimeField = graphicsClass.getField("ALLOCATEDFRAMETIME");
                frameTimeField.setAccessible(true);
                frameTimeField.setLong(graphics, frameTime);

            } catch (SecurityException e) {
                e.printStackTrace();
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Runs after the field initializers, so these assignments leave dragging false and the
     * preferences name unchanged.
     */
    public ShardWallpaper() {
        dragging = false;
        preferencesName = "evderix.s5livewallpaper_preferences";
    }

}
